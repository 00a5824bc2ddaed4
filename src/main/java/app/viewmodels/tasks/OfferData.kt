/*
 * Loads the user's transactions a page at a time into LiveData that a screen observes.
 * Construction shows the user id in the footer and loads page 1. select restarts paging for a new
 * filter. loadMore asks for the next page only while no load is running and the last answer was
 * not empty. Each load runs in viewModelScope, and a first page replaces the list while later
 * pages are appended to a copy of it.
 */
package app.viewmodels.tasks

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import common.OfferFilters
import data.OfferRepository
import kotlinx.coroutines.launch
import network.ApiClient
import transactions.Transaction

/**
 * The user's transactions from the offerwall backend, a page at a time, filtered by the activity
 * type selected in OfferFilters.spinnerItems (0 = all).
 */
class OfferData(private val repository: OfferRepository, application: Application) : AndroidViewModel(application) {
    @JvmField val offers = MutableLiveData<ArrayList<Transaction>>()
    @JvmField val selection = MutableLiveData(0)
    @JvmField val loading = MutableLiveData(false)
    @JvmField val loadingMore = MutableLiveData(false)
    @JvmField val footerText = MutableLiveData<String>()
    @JvmField val emptyState = MutableLiveData(false)

    /**
     * Page that the next load asks for; 1 means the list is replaced, not extended.
     */
    var page = 1
    /**
     * Set once a page comes back empty or a request fails, which stops loadMore until select
     * resets it.
     */
    var lastPage = false

    init {
        footerText.value = "User ID: " + repository.userId
        load()
    }

    fun select(position: Int) {
        // Picking the filter already shown does nothing, so no duplicate request for page 1 is
        // made.
        if (selection.value == position) return
        selection.value = position
        page = 1
        lastPage = false
        load()
    }

    fun loadMore() {
        // Only one request runs at a time: a call made while page 1 or a further page is loading,
        // or after the last page, is dropped without changing page.
        if (loading.value == true || loadingMore.value == true || lastPage) return
        page++
        load()
    }

    private fun load() {
        // Captured before the launch, so a page change during the request cannot turn a first-page
        // result into an append.
        val first = page == 1
        if (first) loading.value = true else loadingMore.value = true
        val position = selection.value ?: 0
        // Position 0 is sent as "all"; any other position sends that spinner item in lower case,
        // e.g. an item "ABC" becomes "abc".
        val type = if (position == 0) "all" else OfferFilters.spinnerItems[position].lowercase()
        viewModelScope.launch {
            try {
                // A missing body counts as an empty page, which also marks the end of the list.
                val list = ApiClient.create().transactions(repository.apiKey, repository.userId, repository.token, type, page).body() ?: arrayListOf()
                lastPage = list.isEmpty()
                // Later pages are added to a fresh copy of the current list, so observers are
                // handed a new list object.
                val all = if (first) list else ArrayList(offers.value.orEmpty()).apply { addAll(list) }
                offers.value = all
                emptyState.value = all.isEmpty()
            } catch (exception: Exception) {
                lastPage = true
                // A failed later page keeps what is already shown; only a failed first page clears
                // the list and shows the empty state.
                if (first) {
                    offers.value = arrayListOf()
                    emptyState.value = true
                }
            }
            // Both flags are cleared whatever the outcome, which lets loadMore run again.
            loading.value = false
            loadingMore.value = false
        }
    }
}
