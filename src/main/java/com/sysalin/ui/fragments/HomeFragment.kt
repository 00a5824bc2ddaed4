/*
 * Shows a row of offer pages in a ViewPager2 with a matching TabLayout, styled by the theme stored
 * in the app's saved configuration. onCreate reads the ordered page ids from the fragment
 * arguments. onCreateView inflates the binding, decodes the saved AppConfig JSON with Gson, picks
 * the theme's AppResources, and applies the tab bar background and margins. onViewCreated then
 * builds the adapter, tab titles and text colours, and for theme "7" restyles each tab.
 * globalConfig and binding are set in onCreateView and read in onViewCreated, so that call order
 * is required.
 */
package com.sysalin.ui.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sysalin.ui.activities.MainActivity
import com.zendetec.point.R
import config.AppConfig
import app.ui.binding2.TabPagerBinding
import com.google.gson.Gson
import common.OfferFilters
import offers.OffersPagerAdapter
import common.AppResources

class HomeFragment : Fragment() {

    /**
     * Inflated in onCreateView; onViewCreated relies on it already being assigned.
     */
    private lateinit var binding: TabPagerBinding
    private var tabTitles = ArrayList<String>()
    /**
     * Page ids in display order; when null, onViewCreated leaves the pager without an adapter or
     * tabs.
     */
    private var sortedFragments: IntArray? = null
    private lateinit var prefs: SharedPreferences
    /**
     * Decoded once in onCreateView and read again in onViewCreated for the theme key.
     */
    private var globalConfig: AppConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getIntArray yields null when the key is absent, and the safe call gives null when there
        // are no arguments.
        sortedFragments = arguments?.getIntArray(SORTED_FRAGMENTS)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.monlix_home_fragment, container, false)

        prefs = requireContext().getSharedPreferences("MONLIX_SHARED_PREFERENCES", Context.MODE_PRIVATE)

        // The empty-string default stands for a missing entry, so parsing happens only when a
        // config string was saved.
        if (prefs.getString("MONLIX_APP_GLOBAL_CONFIG", "") != "") {
            val jsonDecoder = Gson()
            globalConfig = jsonDecoder.fromJson(prefs.getString("MONLIX_APP_GLOBAL_CONFIG", ""), AppConfig::class.java)
        }
        // The theme string selects the appearance set; the non-null assertions require both a
        // decoded config and a theme key present in APPEARANCES.
        val appResources: AppResources = OfferFilters.APPEARANCES.getOrDefault(globalConfig!!.theme, null)!!


        binding.monlixTablayout.background = ContextCompat.getDrawable(requireContext(), appResources.tabStyle.drawableRes)

        val tabStyle = appResources.tabStyle
        // Converts the style's optional dimension resource to pixels; stays null when the style
        // defines no extra top margin.
        val marginRes = tabStyle.marginRes?.let { context?.resources?.getDimensionPixelSize(it) }
        val applyMargins = tabStyle.applyMargins

        // With applyMargins, the sides get the 16 dimension and top and bottom the 12 dimension,
        // and the new params are reassigned so the layout picks them up; each side keeps its
        // current margin if the context is gone.
        if (applyMargins) {
            val sideMargin = context?.resources?.getDimensionPixelSize(R.dimen.monlix_margin_size_16)
            val verticalMargin = context?.resources?.getDimensionPixelSize(R.dimen.monlix_margin_size_12)

            (binding.monlixTablayout.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(
                    sideMargin ?: leftMargin,
                    verticalMargin ?: topMargin,
                    sideMargin ?: rightMargin,
                    verticalMargin ?: bottomMargin
                )
            }.also { binding.monlixTablayout.layoutParams = it }
        }
        // Runs after the block above, so this value replaces only the top margin and keeps
        // whatever side and bottom margins were set there.
        marginRes?.let { margin ->
            (binding.monlixTablayout.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(leftMargin, margin, rightMargin, bottomMargin)
            }.also { binding.monlixTablayout.layoutParams = it }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps one page on each side of the current one built.
        binding.pager.setOffscreenPageLimit(1)
        sortedFragments?.let { fragments ->
            val mAdapter =
                OffersPagerAdapter(requireActivity() as MainActivity)

            val appResources: AppResources = OfferFilters.APPEARANCES.getOrDefault(globalConfig!!.theme, null)!!

            tabTitles = ArrayList()
            if (fragments.isNotEmpty()) {
                // Ids with no entry in pageTitles add no title, so tabTitles holds only the known
                // titles, in page order.
                for (pageId in fragments) {
                    OfferFilters.pageTitles.getOrDefault(pageId, null)?.let { title ->
                        tabTitles.add(title)
                    }
                }
            }

            // The adapter is given every id before it is attached, so its page count is known when
            // the pager and mediator read it.
            mAdapter.pageIds = fragments


            // For example, a single id hides the tab bar but keeps it in the layout with a small
            // fixed height.
            if (fragments.size == 1) {
                // A single page needs no visible tabs; keep only a small spacer
                binding.monlixTablayout.visibility = View.INVISIBLE
                binding.monlixTablayout.layoutParams.height =
                    context?.resources?.getDimensionPixelSize(R.dimen.monlix_margin_size_6)!!
            }

            binding.pager.setAdapter(mAdapter)

            val tabLayout: TabLayout = binding.monlixTablayout
            val viewPager2: ViewPager2 = binding.pager
            // Attaching after setAdapter makes the mediator create one tab per adapter page and
            // label it from tabTitles by position.
            TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()

            val color =
                ContextCompat.getColor(requireContext(), appResources.tabStyle.normalColor)
            val color1 =
                ContextCompat.getColor(requireContext(), appResources.tabStyle.selectedColor)

            // The first colour is for unselected tabs and the second for the selected tab.
            binding.monlixTablayout.setTabTextColors(color, color1)

            // Theme "7" styles the tabs as joined segments; the TabLayout's first child is the
            // strip that holds the tab views.
            if (globalConfig!!.theme == "7") {
                val tabLayoutView = binding.monlixTablayout.getChildAt(0) as ViewGroup

                for (i in 0..tabLayoutView.childCount) {
                    val tabView = tabLayoutView.getChildAt(i) as ViewGroup? ?: continue
                    for (j in 0..tabView.childCount) {
                        val tabViewChild = tabView.getChildAt(j)
                        // A tab view is recognised by its text child, whose parent is the TabView
                        // that receives the padding, gravity and background.
                        if (tabViewChild is AppCompatTextView) {
                            (tabViewChild.parent as TabLayout.TabView).setPadding(0, 0, 0, 0)
                            // Position decides the segment shape: 0 is start-aligned with the
                            // start drawable, 1 is centred, 2 is end-aligned; tabs beyond index 2
                            // keep only the zero padding.
                            when (i) {
                                0 -> {
                                    (tabViewChild.parent as TabLayout.TabView).setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                                    (tabViewChild.parent as TabLayout.TabView).background =
                                        ContextCompat.getDrawable(
                                            tabViewChild.context,
                                            R.drawable.monlix_v7_tab_color_selector_start
                                        )
                                }
                                1 -> {
                                    (tabViewChild.parent as TabLayout.TabView).setGravity(Gravity.CENTER)
                                    (tabViewChild.parent as TabLayout.TabView).background = ContextCompat.getDrawable(
                                        tabViewChild.context,
                                        R.drawable.monlix_v7_tab_color_selector_center
                                    )
                                }
                                2 -> {
                                    (tabViewChild.parent as TabLayout.TabView).setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                                    (tabViewChild.parent as TabLayout.TabView).background =
                                        ContextCompat.getDrawable(
                                            tabViewChild.context,
                                            R.drawable.monlix_v7_tab_color_selector_end
                                        )
                                }
                            }

                        }
                    }

                }

            }

        }
    }

    companion object {
        /**
         * Argument key under which the ordered page id array is passed in.
         */
        const val SORTED_FRAGMENTS = "SORTED_FRAGMENTS"
        const val DEFAULT_INDEX = 0
    }
}
