/*
 * Hosts the main offer screen: it parses the JSON config stored in shared preferences, themes the
 * header from the matching appearance entry, builds the navigation graph in the configured page
 * order, and shows a terms dialog until the terms are accepted. When no config is stored, it sends
 * the user to LoadingScreenActivity and finishes. While resumed, it refreshes a countdown banner
 * once a second on the main looper and listens for an in-app end broadcast. onPause removes both,
 * so onResume and onPause must stay paired. The profile button and back press share the
 * `navigating` flag, which decides between going to transactions and restarting through the
 * loading screen.
 */
package com.sysalin.ui.activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.zendetec.point.R

import config.AppConfig
import app.ui.binding2.MainHeaderBaseBinding
import app.ui.factory.ActionClickListener
import app.ui.factory.TermsAcceptClickListener
import common.AppResources
import app.ui.textfield.ActionClickListener as LinkClickListener
import common.OfferFilters
import offers.OfferClickListener
import offers.OfferItemClickListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class MainActivity : AppCompatActivity() {

    private lateinit var navHostFragment: NavHostFragment
    private var handler: Handler? = null
    private var delayedRunnable: Runnable? = null
    /**
     * Period between countdown refreshes, in milliseconds.
     */
    private val delayMillis = 1000.toLong()

    /**
     * Only profileAction sets this, after it navigates to the transaction page; from then on,
     * profile and back presses take the restart branch instead.
     */
    private var navigating = false

    private lateinit var binding: MainHeaderBaseBinding
    lateinit var prefs: SharedPreferences

    /**
     * finish only marks the activity to close, so the method carries on. Either way the profile
     * button goes to profileAction, which means a back press on the transaction page reopens the
     * loading screen.
     */
    override fun onBackPressed() {
        if (!navigating) {
            finish()
        }
        val view: View = binding.profileActionBtn
        profileAction(view)
    }

    private var config: AppConfig? = null
    private var appearance: AppResources? = null
    private var pendingLoadingScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.monlix_main_activity)
        // Lets the binding observe lifecycle-aware data with this activity as owner.
        binding.lifecycleOwner = this

        prefs = getSharedPreferences("MONLIX_SHARED_PREFERENCES", Context.MODE_PRIVATE)

        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment = navFragment

        val jsonConfig = prefs["MONLIX_APP_GLOBAL_CONFIG", ""]
        // An empty stored string means there is no config. Theming is skipped and config stays
        // null, which sends the flow to the loading screen below.
        if (jsonConfig != "") {
            loadConfig()
            // Background type 2 uses a drawable resource. Otherwise a colour is applied only when
            // colorRes is set, and with neither the layout keeps its own background.
            if (appearance!!.background.type == 2) {
                binding.contentLayout.background = ContextCompat.getDrawable(this, appearance!!.background.drawableRes!!)
            } else if (appearance!!.background.colorRes != null) {
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, appearance!!.background.colorRes!!))
            }
            binding.profileActionBtn.setImageDrawable(ContextCompat.getDrawable(this, appearance!!.profileAction.iconRes))
            binding.profileActionBtn.background = if (appearance!!.profileAction.backgroundRes != null) ContextCompat.getDrawable(this, appearance!!.profileAction.backgroundRes!!) else null
            if ((appearance!!.profileAction.paddingRes != null)) {
                // When the padding resolves to a dimension, that one value is applied to all four
                // sides.
                appearance!!.profileAction.paddingRes.toDimen(this)?.let {
                    binding.profileActionBtn.setPadding(it.toInt(), it.toInt(), it.toInt(), it.toInt())
                }
            }
            Glide.with(this).load(ContextCompat.getDrawable(this, appearance!!.logoRes)).into(binding.primaryImage)
            binding.titleText.setBackgroundColor(ContextCompat.getColor(this, appearance!!.footerColorRes))
            binding.secondaryImage.setImageDrawable(ContextCompat.getDrawable(this, appearance!!.secondaryIconRes))
            if (appearance!!.badge.badgeRes != null) {
                binding.rootLayout.background = if (appearance!!.badge.badgeRes != null) ContextCompat.getDrawable(this, appearance!!.badge.badgeRes!!) else null
            }
        }
        // Without a stored config the loading screen fetches one; finishing here keeps the pages
        // (restored ones too) from being created without it.
        if (config == null) {
            startActivity(Intent(this, LoadingScreenActivity::class.java))
            finish()
            return
        }

        val bundle = Bundle()
        val sortedFragments = ArrayList<Int>()
        // Each configured entry is mapped through FRAGMENTS_NUMBER and unmapped entries are
        // dropped, keeping order; three entries with one unmapped give a two-element
        // SORTED_FRAGMENTS array.
        for (i in config!!.fragments!!) {
            if (OfferFilters.FRAGMENTS_NUMBER[i] != null) {
                sortedFragments.add(OfferFilters.FRAGMENTS_NUMBER[i]!!)
            }
        }
        // When nothing maps, the key is left out of the arguments entirely rather than passed as
        // an empty array.
        if (sortedFragments.size > 0) {
            val sortedArray: IntArray = sortedFragments.toIntArray()
            bundle.putIntArray("SORTED_FRAGMENTS", sortedArray)
        }
        // The bundle becomes the start destination's arguments, so the graph is set only after the
        // page order is known.
        navHostFragment.navController.setGraph(navHostFragment.navController.navInflater.inflate(R.xml.monlix_nav_graph), bundle)

        // The flag defaults to false, so the dialog appears on every launch until acceptance is
        // stored.
        val privacyPolicyAccepted = prefs?.get("MONLIX_TERMS_ACCEPTED", false) as Boolean
        if (privacyPolicyAccepted != true) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.monlix_privacy_dialog)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // This later call overrides setCancelable(true) above, so back presses and outside
            // taps don't dismiss the dialog; only its own controls close it.
            dialog.setCancelable(false)

            val savePrivacy = dialog.findViewById<View>(R.id.monlixSavePrivacy)
            val btnClose = dialog.findViewById<View>(R.id.monlixClosePrivacy)
            val privacyChecbox = dialog.findViewById<LinearLayout>(R.id.monlixTermsAgree)
            val privacyInput = dialog.findViewById<CheckBox>(R.id.monlixTermsCheckbox)
            val termsLink = dialog.findViewById<TextView>(R.id.monlixTermsLink)
            val privacyLink = dialog.findViewById<TextView>(R.id.monlixPrivacyLink)

            val layoutParams = dialog.window!!.attributes
            // Dimming applies on every version. The blur radius is set only on API 31 and up,
            // where the field exists, while FLAG_BLUR_BEHIND is added regardless.
            layoutParams.dimAmount = 0.5f

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                layoutParams.blurBehindRadius = 20
            }

            dialog.window!!.attributes = layoutParams
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

            // Click handling lives in the listener classes, each given the views or dialog it
            // works on plus an integer argument.
            savePrivacy.setOnClickListener(TermsAcceptClickListener(privacyInput, dialog, this, 0))
            btnClose.setOnClickListener(ActionClickListener(dialog, this, 0))
            privacyChecbox.setOnClickListener(OfferItemClickListener(
                1,
                privacyInput,
                savePrivacy
            ))
            termsLink.setOnClickListener(OfferClickListener(this, 1))
            privacyLink.setOnClickListener(LinkClickListener(this, 3))

            dialog.show()
        }
    }

    /**
     * Callers check first that the stored string is non-empty. The config's theme must have an
     * APPEARANCES entry, because the null default is asserted away with !!.
     */
    private fun loadConfig() {
        val jsonConfig = prefs["MONLIX_APP_GLOBAL_CONFIG", ""] as String
        config = Gson().fromJson(jsonConfig, AppConfig::class.java) as AppConfig
        appearance = OfferFilters.APPEARANCES.getOrDefault(config!!.theme, null)!!
    }

    /**
     * The receiver registered in onResume is unregistered here; unregistering a receiver that was
     * never registered throws IllegalArgumentException, so the two calls must stay balanced.
     */
    override fun onPause() {
        if ((handler != null) && (delayedRunnable != null)) {
            handler!!.removeCallbacks(delayedRunnable!!)
        }
        unregisterReceiver(endEventReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val jsonConfig = prefs["MONLIX_APP_GLOBAL_CONFIG", ""]
        if (jsonConfig != "") {
            // Loads the config only if onCreate did not, so the parsed config is reused across
            // resumes.
            if (config == null) {
                loadConfig()
            }
            // The banner shows only when the countdown is enabled and a multiplier exists.
            if ((config?.isCountdownEnabled() != null) && config!!.isCountdownEnabled()!!) {
                if (config?.getMultiplier() != null) {
                    binding.titleText.setVisibility(View.VISIBLE)
                    try {
                        // The first update runs at once. The runnable then reposts itself every
                        // delayMillis until onPause removes it, and each resume starts a fresh
                        // handler and chain.
                        handler = Handler(Looper.getMainLooper())
                        updateCountdown()
                        delayedRunnable = Runnable {
                            updateCountdown()
                            handler!!.postDelayed(delayedRunnable!!, delayMillis)
                        }
                        handler!!.postDelayed(delayedRunnable!!, delayMillis)
                    } catch (e: Exception) {
                        // Any exception thrown while setting up or running the first update is
                        // printed and does not propagate, so the screen still resumes.
                        println(e)
                    }
                }
            }
        }
        // The flag is cleared before redirecting, so the redirect fires once, with a fade
        // transition.
        if (pendingLoadingScreen) {
            pendingLoadingScreen = false
            startActivity(Intent(this, LoadingScreenActivity::class.java))
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        val filter = IntentFilter("MONLIX_END_ACTIVITY_EVENT")
        // From API 33 on, registration needs an export flag; RECEIVER_NOT_EXPORTED limits delivery
        // to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(endEventReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(endEventReceiver, filter)
        }
    }

    /**
     * Parses endsAt as UTC after dropping its final character so the rest matches the pattern.
     * Each unit is taken modulo the next larger one: 90061000 ms left gives 1d 1h 1m 1s. Days wrap
     * at 365, and once the end passes every part turns negative, because Kotlin's % keeps the
     * sign.
     */
    private fun updateCountdown() {
        val now = Date()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val endDate = simpleDateFormat.parse(config!!.getEndsAt()!!.dropLast(1))
        val differenceInMillis = endDate!!.time - now.time
        val seconds = (differenceInMillis / 1000) % 60
        val minutes = (differenceInMillis / (60 * 1000) % 60)
        val hours = (differenceInMillis / (60 * 60 * 1000) % 24)
        val days = (differenceInMillis / (24 * 60 * 60 * 1000) % 365)

        val s = "Earn " + config?.getMultiplier() + "x more | Ends in ${days}d ${hours}h ${minutes}m ${seconds}s"
        binding.titleText.setText(s)
    }

    /**
     * On the first press it navigates to transactions, sets `navigating` and swaps the button to
     * its action icon and background. Any later press restarts the flow through the loading screen
     * with a fade.
     */
    public fun profileAction(view: View) {
        if (!navigating) {
            navHostFragment.navController.navigate(R.id.action_homeFragment_to_transactionFragment)
            navigating = true
            (view as AppCompatImageView).setImageDrawable(ContextCompat.getDrawable(this, appearance!!.profileAction.actionIconRes))
            if (appearance!!.profileAction.actionBackgroundRes != null) {
                binding.profileActionBtn.background = if (appearance!!.profileAction.actionBackgroundRes != null) ContextCompat.getDrawable(this, appearance!!.profileAction.actionBackgroundRes!!) else null
            }
            return
        }
        startActivity(Intent(this, LoadingScreenActivity::class.java))
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    public fun refClick(view: View) {
        // The stored user id goes into the referral query, and it is empty when no id is stored.
        val userId = prefs["MONLIX_USER_ID", ""] as String
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://offerwall.example/?ref=offerwall-${userId}"))
        startActivity(browserIntent)
    }

    fun close(view: View) {
        finish()
    }

    /**
     * Registered only while resumed, so an end broadcast sent while paused does not reach this
     * activity.
     */
    private val endEventReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "MONLIX_END_ACTIVITY_EVENT") {
                finish()
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
