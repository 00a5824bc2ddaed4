/*
 * A Retrofit callback that fills MainActivity's dialogBinding with the first message of the answer
 * and then shows MainActivity's dialog. The dialog and binding belong to MainActivity and must
 * exist before the answer arrives; this class only fills and shows them. A failed call is ignored,
 * and so is an answer that arrives once the activity is finishing.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.zendetec.point.activities.MainActivity;

import java.util.List;

import binding.LayoutGlobalMsgBinding;
import model.ContentItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.home.ItemListAdapter;

/**
 * Shows the backend's global message (api/auth/global_msg/{id}) in the main screen's dialog: its
 * title and text, its image when it has one, and two buttons: the positive one opens the message's
 * link (when it has one), both close the dialog. An empty answer shows nothing.
 */
public final class GlobalMessageCallback implements Callback<List<ContentItem>> {

    public final Activity activity;
    public final MainActivity mainActivity;

    public GlobalMessageCallback(Activity activity, MainActivity mainActivity) {
        this.activity = activity;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onResponse(Call<List<ContentItem>> call, Response<List<ContentItem>> response) {
        // Nothing is shown on a finishing activity. Only the first item of a non-empty list is
        // used; the rest are ignored.
        if (!response.isSuccessful() || response.body() == null || response.body().size() == 0 || this.activity.isFinishing()) {
            return;
        }
        // Final so both button listeners can read its link.
        final ContentItem item = response.body().get(0);
        LayoutGlobalMsgBinding binding = this.mainActivity.dialogBinding;
        binding.title.setText(item.getTitle());
        binding.msg.setText(item.getMessage());
        String image = item.getImage();
        // The image card is made visible only here; a null or empty image leaves it as the layout
        // has it.
        if (image != null && !image.isEmpty()) {
            binding.cvImage.setVisibility(View.VISIBLE);
            // ItemListAdapter.imageUrl turns the stored image value into the URL to load; fit plus
            // centerCrop scales the image to the view and crops the overflow.
            Picasso.get().load(ItemListAdapter.imageUrl(this.activity, image)).fit().centerCrop().into(binding.image);
        }
        binding.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalMessageCallback.this.mainActivity.dialog.dismiss();
            }
        });
        binding.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalMessageCallback.this.mainActivity.dialog.dismiss();
                String link = item.getLink();
                // Only a link that starts with http opens the browser, which covers https; the
                // dialog closes either way.
                if (link != null && link.startsWith("http")) {
                    GlobalMessageCallback.this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            }
        });
        // Shown only after both listeners are set, so no tap reaches an unset button.
        this.mainActivity.dialog.show();
    }

    /**
     * A network failure shows nothing, and the message is simply not displayed.
     */
    @Override
    public final void onFailure(Call<List<ContentItem>> call, Throwable t) {
    }
}
