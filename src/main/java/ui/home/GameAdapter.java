/*
 * Shows offer items as item_earn_game tiles with a title and an image. Images go through
 * ItemListAdapter.loadImage, so a game without an image name loads nothing. The click handler is
 * attached once, when the holder is built, and receives only the holder and 17. Any position it
 * needs therefore comes from the holder at click time.
 */
package ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calnovex.ClickDispatcher;

import com.zendetec.point.R;

import java.util.List;

import model.OfferItem;

/**
 * Grid of games: a tap opens the game (CustomGame) with its title, background, id and animations
 * (ClickDispatcher kind 17).
 */
public final class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {

    public final Context context;
    public final List<OfferItem> games;

    public GameAdapter(Context context, List<OfferItem> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, so the tile takes the
        // parent's theme. The stored context is used only for image loading.
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earn_game, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        OfferItem game = this.games.get(position);
        holder.title.setText(game.getTitle());
        ItemListAdapter.loadImage(this.context, game.getImage(), holder.image);
    }

    @Override
    public final int getItemCount() {
        return this.games.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final GameAdapter outer;
        public final ImageView image;
        public final TextView title;

        public ViewHolder(GameAdapter outer, View view) {
            super(view);
            this.outer = outer;
            this.image = (ImageView) view.findViewById(R.id.gameImage);
            this.title = (TextView) view.findViewById(R.id.gameTitle);
            view.setOnClickListener(new ClickDispatcher(this, 17));
        }
    }
}
