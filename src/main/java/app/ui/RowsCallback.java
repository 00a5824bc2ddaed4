/*
 * Retrofit callback that turns one list reply into rows of a RowAdapter. onResponse clears the
 * rows and converts each item by kind through row. show then refreshes the adapter, hides the
 * progress view and shows noResult when no rows were added.
 */
package app.ui;

import android.view.View;

import com.zendetec.point.R;

import java.util.List;

import model.ContentItem;
import model.FaqItem;
import model.LeaderboardResponse;
import model.RewardHistoryItem;
import model.SupportTicket;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills a RowAdapter from a backend list and shows the list or the empty view. kind names the
 * rows: 0 FAQ, 1 coin or reward history, 2 notifications, 3 support tickets, 4 referrals (a
 * LeaderboardResponse), 5 languages. root holds the views progress, noResult and rv.
 */
public final class RowsCallback implements Callback {

    public final View root;

    public final RowAdapter adapter;

    public final int kind;

    public RowsCallback(View root, RowAdapter adapter, int kind) {
        this.root = root;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Rows are cleared even for an unsuccessful reply, so an error response ends in the empty
        // view.
        this.adapter.rows.clear();
        Object body = response.body();
        if (response.isSuccessful() && body != null) {
            // Referrals arrive wrapped in a LeaderboardResponse whose entries are the list; for
            // every other kind the body is the list itself.
            List items = this.kind == 4 ? ((LeaderboardResponse) body).getEntries() : (List) body;
            if (items != null) {
                for (Object item : items) {
                    this.adapter.rows.add(row(item));
                }
            }
        }
        show();
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Rows are not cleared here, so a failed call keeps whatever the adapter already held.
        show();
    }

    public final void show() {
        this.adapter.notifyDataSetChanged();
        View progress = this.root.findViewById(R.id.progress);
        // Either view may be missing from root, so each is looked up and skipped when absent.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        View noResult = this.root.findViewById(R.id.noResult);
        if (noResult != null) {
            noResult.setVisibility(this.adapter.rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds one {title, text, value} row. The cast must match kind: kind 3 needs SupportTicket
     * items and shows their subject, message and status.
     */
    public final String[] row(Object item) {
        switch (this.kind) {
            case 0: {
                FaqItem faq = (FaqItem) item;
                return new String[]{faq.getQuestion(), faq.getAnswer(), ""};
            }
            case 1: {
                RewardHistoryItem history = (RewardHistoryItem) item;
                return new String[]{history.getTitle(), history.getDate(), history.getCoins()};
            }
            case 2: {
                ContentItem notification = (ContentItem) item;
                return new String[]{notification.getTitle(), notification.getMessage(), ""};
            }
            case 3: {
                SupportTicket ticket = (SupportTicket) item;
                return new String[]{ticket.getSubject(), ticket.getMessage(), ticket.getStatus()};
            }
            case 4: {
                LeaderboardResponse.LeaderboardEntry entry = (LeaderboardResponse.LeaderboardEntry) item;
                return new String[]{entry.getName(), "", String.valueOf(entry.getCoins())};
            }
            default: {
                ContentItem language = (ContentItem) item;
                return new String[]{language.getTitle(), "", ""};
            }
        }
    }
}
