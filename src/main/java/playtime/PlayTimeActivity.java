/*
 * Subclasses build their screen by calling setUp and then setUpList; after that, item taps,
 * rewards and back presses all pass through the shared PlayTimeController. setUp wires one back
 * listener to both the header and the panel's close button. It also creates the controller with
 * this activity as its reward listener, so a claimed reward ends in onReward's toast.
 */
package playtime;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.FunRewardCallback;

import com.zendetec.point.R;

import java.util.ArrayList;
import java.util.List;

import model.OfferItem;

import offers.EmptyState;

import ui.home.ItemListAdapter;

/**
 * Base of the screens that list items to play, watch, visit or read for a time (play time, video
 * wall, promoted videos, websites, articles): the header, the play panel with its controller, the
 * list with its empty state, and back, which first closes an open item.
 */
public abstract class PlayTimeActivity extends AppCompatActivity implements ItemListAdapter.OnItemClickListener, FunRewardCallback.Listener {
    public PlayTimeController controller;
    /**
     * Final, so the same list object lasts for the activity's life; onItemClick indexes it by
     * adapter position, so its contents must match what the adapter shows.
     */
    public final List<OfferItem> items = new ArrayList<>();
    public ItemListAdapter adapter;
    public EmptyState empty;

    /** Shows the layout with its title; back is the header's back and the panel's close. */
    public final void setUp(int layout, int title, View.OnClickListener back) {
        setContentView(layout);
        ((TextView) findViewById(R.id.headerTitle)).setText(title);
        findViewById(R.id.headerBack).setOnClickListener(back);
        findViewById(R.id.playClose).setOnClickListener(back);
        // The controller is created here, so setUp must run before any item tap or back press,
        // since both use it.
        this.controller = new PlayTimeController(this, findViewById(R.id.playPanel), (WebView) findViewById(R.id.playWeb), (TextView) findViewById(R.id.playTimer), this);
        this.empty = new EmptyState(this, findViewById(R.id.emptyLayout));
    }

    /** Back as a click: the header's back where no merged listener serves it. */
    public final View.OnClickListener backPress() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed so that an open play panel is closed before the
                // screen itself is left.
                PlayTimeActivity.this.onBackPressed();
            }
        };
    }

    /** The items' list: a tap opens the item in the play panel. */
    public final void setUpList(int list) {
        this.adapter = new ItemListAdapter(this, this.items, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position indexes items directly; for example, the third row opens items.get(2).
        this.controller.open(this.items.get(position));
    }

    @Override
    public void onReward(boolean success, String message) {
        // The same toast is shown for success and failure; the success flag is not used here.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // closeIfOpen returns true when it closed the panel, which consumes the back press; the
        // activity finishes through super only when no panel is open.
        if (!this.controller.closeIfOpen()) {
            super.onBackPressed();
        }
    }
}
