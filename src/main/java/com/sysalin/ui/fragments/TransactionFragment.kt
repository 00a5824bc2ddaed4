/*
 * Shows a list of offers in a RecyclerView, with a type spinner, a loader and an empty state, all
 * styled from a theme picked by a stored app config. onCreateView inflates the data-binding layout
 * and creates the OfferData view model through a factory fed by a repository read from
 * SharedPreferences. It then parses the JSON config saved in preferences and maps its theme key
 * through OfferFilters.APPEARANCES to set fonts, colours, sizes and icons. onViewCreated runs next
 * and needs the config and theme that step set: it wires the adapter, spacing, scroll and spinner
 * listeners, and observes the view model's LiveData so offer lists and loading state reach the
 * views.
 */
package com.sysalin.ui.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.OfferDetailBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sysalin.ui.activities.MainActivity
import com.zendetec.point.R
import config.AppConfig
import listeners.OfferScrollListener
import listeners.OfferSelectionListener
import data.OfferRepository
import storage.PrefsProvider
import common.AppResources
import common.OfferFilters
import offers.TransactionsAdapter
import utils.OfferSpacingDecoration
import app.viewmodels.tasks.OfferData

class TransactionFragment : Fragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var viewModel: OfferData
    lateinit var prefs: SharedPreferences
    var binding: OfferDetailBinding? = null
    var isLoading: Boolean = false
    var isSelectionChanged: Boolean = false
    /**
     * Set only in onCreateView, and only when preferences hold a non-empty config whose JSON
     * parses to a non-null object.
     */
    var config: AppConfig? = null
    /**
     * Looked up from config's theme key; onViewCreated and the offers observer dereference it with
     * !!, so they rely on it having been set.
     */
    var offerTheme: AppResources? = null

    /**
     * Hands the view model a repository and the host activity's Application.
     */
    class TransactionViewModelFactory(
        val repository: OfferRepository,
        val fragment: TransactionFragment
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val application = fragment.requireActivity().application
            // The result is cast to whatever T was asked for, so this factory is meant to be asked
            // only for OfferData, as onCreateView does.
            return OfferData(repository, application) as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The cast needs the host context to be MainActivity, or it throws ClassCastException.
        prefs = PrefsProvider.getPreferences(context as MainActivity)

        binding = DataBindingUtil.inflate(inflater, R.layout.monlix_transaction_fragment, container, false)

        // A non-null local copy of the field, so the styling code below needs no safe calls; the
        // field itself stays nullable so onDestroyView can clear it.
        val binding = binding!!

        // Lets bound LiveData expressions follow the view's lifecycle rather than the fragment's,
        // which outlives the view.
        binding.lifecycleOwner = viewLifecycleOwner

        val repository = PrefsProvider.loadRepository(prefs)

        val factory = TransactionViewModelFactory(repository, this)
        // The provider keeps one OfferData per fragment, so the factory is called only when none
        // exists yet, e.g. not after a view is recreated.
        viewModel = androidx.lifecycle.ViewModelProvider(this, factory)[OfferData::class.java]

        binding.viewData = viewModel

        // fetchAppConfig

        val appConfig = prefs.getString("MONLIX_APP_GLOBAL_CONFIG", "")
        // Skipped when the key is missing or holds the empty default
        if (appConfig != "") {
            val decoder = Gson()
            val configJson = prefs.getString("MONLIX_APP_GLOBAL_CONFIG", "")
            config = decoder.fromJson(configJson, AppConfig::class.java)

            if (config != null) {
                // A theme key with no entry in APPEARANCES throws here, so every key the stored
                // config can carry needs a mapped theme.
                offerTheme = OfferFilters.APPEARANCES.getOrDefault(config!!.theme, null)!!

                offerTheme!!.let { theme: AppResources ->
                    val resources = resources
                    binding.leftIcon.let { Glide.with(this@TransactionFragment).load(getContext()?.let { ContextCompat.getDrawable(it, theme.leftIconRes) }).into(it) }
                    binding.rightIcon.let { Glide.with(this@TransactionFragment).load(ContextCompat.getDrawable(requireContext(), theme.footer.rightIconRes)).into(it) }
                    binding.footerLayout.background = ContextCompat.getDrawable(requireContext(), theme.footer.footerBackgroundRes)
                    binding.footerLayout.gravity = theme.footer.footerGravity
                    val titleFont = ResourcesCompat.getFont(requireContext(), theme.footer.titleFontRes)
                    binding.titleText.typeface = titleFont
                    val titleSize = TypedValue()
                    resources.getValue(theme.footer.titleSizeRes, titleSize, true)
                    // complexToFloat gives the number in the dimension's own unit, e.g. a 16sp
                    // resource gives 16f; the float textSize setter then reads that number as sp.
                    val titleSizeFloat = TypedValue.complexToFloat(titleSize.data)
                    binding.titleText.textSize = titleSizeFloat
                    val titleColor = ContextCompat.getColor(requireContext(), theme.footer.titleColorRes)
                    binding.titleText.setTextColor(titleColor)
                    if (theme.footer.titleAllCaps) {
                        // Uppercases only the text present now; text set on titleText later keeps
                        // its case.
                        binding.titleText.text = binding.titleText.text.toString().uppercase()
                    }
                    val footerTextColor = ContextCompat.getColor(requireContext(), theme.footer.footerTextColorRes)
                    binding.footerText.setTextColor(footerTextColor)
                    val footerFont = ResourcesCompat.getFont(requireContext(), theme.footer.footerTextFontRes)
                    binding.footerText.typeface = footerFont
                    val subtitleFont = ResourcesCompat.getFont(requireContext(), theme.status.subtitleFontRes)
                    binding.subtitleText.typeface = subtitleFont
                    val subtitleSize = TypedValue()
                    resources.getValue(theme.status.subtitleSizeRes, subtitleSize, true)
                    val subtitleSizeFloat = TypedValue.complexToFloat(subtitleSize.data)
                    binding.subtitleText.textSize = subtitleSizeFloat
                    val subtitleColor = ContextCompat.getColor(requireContext(), theme.status.subtitleColorRes)
                    binding.subtitleText.setTextColor(subtitleColor)
                    val statusFont = ResourcesCompat.getFont(requireContext(), theme.status.statusFontRes)
                    binding.statusText.typeface = statusFont
                    val statusSize = TypedValue()
                    resources.getValue(theme.status.statusSizeRes, statusSize, true)
                    val statusSizeFloat = TypedValue.complexToFloat(statusSize.data)
                    binding.statusText.textSize = statusSizeFloat
                    val statusColor = ContextCompat.getColor(requireContext(), theme.status.statusColorRes)
                    binding.statusText.setTextColor(statusColor)
                    // Styles only the dropdown popup; the spinner's own row layout comes from
                    // spinnerLayoutRes in onViewCreated.
                    binding.typeSpinner.setPopupBackgroundDrawable(ContextCompat.getDrawable(binding.typeSpinner.context, theme.controls.spinnerBackgroundRes))
                    Glide.with(binding.closeIcon.context)
                        .load(ContextCompat.getDrawable(binding.closeIcon.context, theme.controls.closeIconRes))
                        .into(binding.closeIcon)
                    val rewardFont = ResourcesCompat.getFont(requireContext(), theme.reward.rewardFontRes)
                    binding.rewardText.typeface = rewardFont
                    val rewardColor = ContextCompat.getColor(requireContext(), theme.reward.rewardColorRes)
                    binding.rewardText.setTextColor(rewardColor)
                    val priceFont = ResourcesCompat.getFont(requireContext(), theme.reward.priceFontRes)
                    binding.priceText.typeface = priceFont
                    val priceColor = ContextCompat.getColor(requireContext(), theme.reward.priceColorRes)
                    binding.priceText.setTextColor(priceColor)
                    // The header colour, header height and subtitle padding are optional in a
                    // theme; a null leaves the layout's own value unchanged.
                    theme.reward.headerColorRes?.let { color: Int ->
                        val headerColor = ContextCompat.getColor(requireContext(), color)
                        binding.headerLayout.setBackgroundColor(headerColor)
                    }
                    theme.reward.headerHeightRes?.let { height ->
                        val headerParams = binding.headerLayout.layoutParams as LinearLayout.LayoutParams
                        headerParams.height = resources.getDimensionPixelSize(height)
                        binding.headerLayout.layoutParams = headerParams
                    }
                    theme.status.subtitlePaddingRes?.let { padding ->
                        val subtitlePadding = resources.getDimensionPixelSize(padding)
                        // Only top padding comes from the theme; the other three sides are forced
                        // to 0.
                        binding.subtitleText.setPadding(0, subtitlePadding, 0, 0)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone; the observers below use safe calls on
        // binding for this reason.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gap in pixels between offer rows, taken from a dimension resource.
        context?.resources?.getDimensionPixelSize(R.dimen.monlix_offer_row_margin)?.let { margin ->
            binding?.itemList?.addItemDecoration(OfferSpacingDecoration(margin))
        }

        // Starts empty; the offers observer below supplies the real list.
        binding?.itemList?.adapter = TransactionsAdapter(ArrayList(), offerTheme!!, config!!)

        binding?.itemList?.apply {
            // Needs the list to have a layout manager already, e.g. from the layout XML, or this
            // throws.
            val lm = layoutManager!!
            addOnScrollListener(OfferScrollListener(this@TransactionFragment, lm))
        }

        binding?.typeSpinner?.apply {
            // Spinner rows use the theme's layout, with the fixed item list from OfferFilters.
            adapter = ArrayAdapter(requireContext(), offerTheme!!.controls.spinnerLayoutRes, OfferFilters.spinnerItems)
            onItemSelectedListener = OfferSelectionListener(this@TransactionFragment)
        }

        // Called on each new offers value while the view is at least started, so each emission
        // swaps the whole list and redraws every row.
        viewModel.offers.observe(viewLifecycleOwner) { offers ->
            binding?.apply {
                (itemList.adapter as TransactionsAdapter).offers = offers
                itemList.adapter?.notifyDataSetChanged()
                // The empty view shows only for an empty list; its image is set again on each
                // emission.
                emptyView.isVisible = offers.isEmpty()
                emptyImage.setImageResource(offerTheme!!.title.emptyImageRes)
            }
        }
        viewModel.selection.observe(viewLifecycleOwner) { category ->

        }
        // The lambda's isLoading is the emitted value, not the fragment's field of that name,
        // which this observer leaves as it is.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading: Boolean ->
            binding?.loader?.isVisible = isLoading
        }
    }
}
