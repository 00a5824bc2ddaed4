/*
 * The host calls open with an item. A main-thread handler then runs tick once a second until the
 * item's seconds run out, and claim sends the reward request whose answer goes to the host
 * listener. tick reads the shared state in isOpen, item and secondsLeft. close clears isOpen and
 * removes pending ticks, so a panel closed before the count ends never claims.
 */
package playtime;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.network2.ApiService;
import app.network2.RetrofitProvider;

import com.zendetec.point.R;

import model.OfferItem;

import callbacks.FunRewardCallback;

/**
 * Plays one item (a game, a video, a website or an article) in the screen's web panel and counts
 * the item's time down; when the time is over the reward of the item is claimed
 * (funrewards/{id}) and the host hears the answer. Closing the panel early stops the count and
 * earns nothing.
 */
public final class PlayTimeController {

    public final Activity activity;
    public final View panel;
    public final WebView webView;
    public final TextView timerText;
    public final FunRewardCallback.Listener host;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isOpen;
    public OfferItem item;
    public int secondsLeft;

    /**
     * Each run shows the remaining seconds and then decrements them. An item with time 3 displays
     * 3, 2, 1 over three seconds and claims on the fourth run, about three seconds after open; a
     * time of 0 or less claims on the first run.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            PlayTimeController controller = PlayTimeController.this;
            // Ends the chain once the panel has been closed.
            if (!controller.isOpen) {
                return;
            }
            if (controller.secondsLeft <= 0) {
                controller.timerText.setText("");
                // tick is not reposted after claiming and the panel stays open, so the reward is
                // requested once per open.
                controller.claim();
                return;
            }
            controller.timerText.setText(controller.activity.getString(R.string.earn_seconds_left, controller.secondsLeft));
            controller.secondsLeft--;
            controller.handler.postDelayed(this, 1000);
        }
    };

    public PlayTimeController(Activity activity, View panel, WebView webView, TextView timerText, FunRewardCallback.Listener host) {
        this.activity = activity;
        this.panel = panel;
        this.webView = webView;
        this.timerText = timerText;
        this.host = host;
        // JavaScript is enabled for the loaded pages; a plain WebViewClient keeps link navigation
        // inside this WebView rather than handing it to a browser.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient());
    }

    public final void open(OfferItem item) {
        this.item = item;
        this.isOpen = true;
        this.secondsLeft = item.getTime();
        this.panel.setVisibility(View.VISIBLE);
        this.webView.loadUrl(item.getLink());
        // Removing first keeps a single tick chain when open is called on an already open panel;
        // two chains would count down twice as fast.
        this.handler.removeCallbacks(this.tick);
        this.handler.post(this.tick);
    }

    public final void close() {
        this.isOpen = false;
        this.handler.removeCallbacks(this.tick);
        // Loading a blank page stops the previous item's page from running on while the panel is
        // hidden.
        this.webView.loadUrl("about:blank");
        this.panel.setVisibility(View.GONE);
        this.timerText.setText("");
    }

    /** Closes the panel when it is open; tells whether it was. */
    public final boolean closeIfOpen() {
        if (!this.isOpen) {
            return false;
        }
        close();
        return true;
    }

    public final void claim() {
        RetrofitProvider.getRetrofit(this.activity).create(ApiService.class).getFunRewards(this.item.getId()).enqueue(new FunRewardCallback(this.activity, this.host));
    }
}
