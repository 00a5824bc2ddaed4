/*
 * Binds a list of HomeItem records to one of nine card layouts in a RecyclerView, using the same
 * layout for every row of one adapter instance. The constructor fixes a view type and a layout
 * mode, and getItemViewType hands that view type back for every position. onCreateViewHolder
 * inflates the matching layout and wraps it in one of the nine holder classes. onBindViewHolder
 * switches on the same stored field, casts the holder back and fills it. Binding sizes the card
 * from the layout mode, picks a background drawable or tint from the item's style and color, sets
 * the text, loads the item image with Picasso, and attaches a click listener that carries the row
 * position.
 */
package ui.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.calnovex.BackgroundHelper;
import com.zendetec.point.R;
import com.squareup.picasso.Picasso;
import model.HomeItem;
import util.Preferences;

import java.util.List;

public final class HomeAdapter extends RecyclerView.Adapter
{
    /**
     * Created once in the constructor from the given context and reused for every row inflated in
     * onCreateViewHolder.
     */
    public final LayoutInflater inflater;
    /**
     * Stored as passed, not copied, so every read in getItemCount and onBindViewHolder sees the
     * caller's current list.
     */
    public final List<HomeItem> items;
    // 0: fixed item width, 2: half the screen width, 3: a third of the screen width
    public final int layoutMode;
    /**
     * The single view type shared by all rows; onCreateViewHolder and onBindViewHolder both branch
     * on it, from 0 to 8.
     */
    public int viewType;
    /**
     * Used for dp-to-pixel density, for drawable lookups, for BackgroundHelper and for reading the
     * base URL from Preferences.
     */
    public final Context context;
    /**
     * Holds the holder made by the most recent onCreateViewHolder call, or null when that call
     * matched no case.
     */
    public RecyclerView.ViewHolder currentHolder;

    /**
     * The viewType chosen here decides which of the nine holders and layouts every row uses;
     * layoutMode only matters to the cases that read it.
     */
    public HomeAdapter(Context context, int viewType, List<HomeItem> items, int layoutMode)
    {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.viewType = viewType;
        this.layoutMode = layoutMode;
    }

    /**
     * Values 0 to 8 map in order to item_home_top and item_home_top2 to item_home_top9, and to
     * Top1ViewHolder through Top9ViewHolder. Inflating with attach set to false lets RecyclerView
     * add the view itself while the parent's layout params still apply.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Cleared first so a view type outside 0 to 8 returns null rather than the holder from an
        // earlier call.
        this.currentHolder = null;
        switch(viewType)
        {
            case 0:
            {
                View v = this.inflater.inflate(R.layout.item_home_top, parent, false);
                this.currentHolder = new Top1ViewHolder(v);
            }
            break;

            case 1:
            {
                View v = this.inflater.inflate(R.layout.item_home_top2, parent, false);
                this.currentHolder = new Top2ViewHolder(v);
            }
            break;

            case 2:
            {
                View v = this.inflater.inflate(R.layout.item_home_top3, parent, false);
                this.currentHolder = new Top3ViewHolder(v);
            }
            break;

            case 3:
            {
                View v = this.inflater.inflate(R.layout.item_home_top4, parent, false);
                this.currentHolder = new Top4ViewHolder(v);
            }
            break;

            case 4:
            {
                View v = this.inflater.inflate(R.layout.item_home_top5, parent, false);
                this.currentHolder = new Top5ViewHolder(v);
            }
            break;

            case 5:
            {
                View v = this.inflater.inflate(R.layout.item_home_top6, parent, false);
                this.currentHolder = new Top6ViewHolder(v);
            }
            break;

            case 6:
            {
                View v = this.inflater.inflate(R.layout.item_home_top7, parent, false);
                this.currentHolder = new Top7ViewHolder(v);
            }
            break;

            case 7:
            {
                View v = this.inflater.inflate(R.layout.item_home_top8, parent, false);
                this.currentHolder = new Top8ViewHolder(v);
            }
            break;

            case 8:
            {
                View v = this.inflater.inflate(R.layout.item_home_top9, parent, false);
                this.currentHolder = new Top9ViewHolder(v);
            }
            break;

        }
        return this.currentHolder;
    }

    /**
     * Reads the list size on each call, so rows added or removed by the caller count once
     * RecyclerView is notified.
     */
    @Override
    public final int getItemCount()
    {
        return this.items.size();
    }

    /**
     * Ignores position, so RecyclerView keeps a single pool of one holder class for this adapter.
     */
    @Override
    public final int getItemViewType(int position)
    {
        return this.viewType;
    }

    /**
     * The cast in each case holds because the holder was built in onCreateViewHolder from the same
     * viewType that this switch reads.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch(this.viewType)
        {
            case 0:
            {
                // Width rule: mode 0 replaces the layout params with a fixed width, modes 2 and 3
                // only raise the minimum width, and any other mode keeps the width from the XML.
                Top1ViewHolder vh = (Top1ViewHolder) holder;
                if(this.layoutMode == 0)
                {
                    // Converts 110 dp to pixels and rounds to nearest by adding 0.5 before
                    // truncation; at density 2.625, 110 × 2.625 = 288.75, plus 0.5 is 289.25,
                    // giving 289 px.
                    int dimensionInPixel = (int) (110 * this.context.getResources().getDisplayMetrics().density + 0.5f);
                    vh.mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(dimensionInPixel, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                else if(this.layoutMode == 2)
                {
                    // Uses the system display's full pixel width rather than the parent's width;
                    // on a 1080 px wide screen the card is at least 540 px wide.
                    vh.mainLayout.setMinimumWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 2);
                }
                else if(this.layoutMode == 3)
                {
                    // Same as mode 2 with a third of the width, so 1080 px gives a 360 px minimum.
                    vh.mainLayout.setMinimumWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 3);
                }
                // Clearing the tint first stops a tint set for a style 5 row from staying on a
                // recycled view now showing a drawable style.
                vh.layout.setBackgroundTintList(null);
                // Styles 0 to 4 set top_vector1 to top_vector5 as the background. Style 5 with a
                // color keeps the current background and tints it. Any other style, or style 5
                // with no color, leaves the background as the view last had it. Color.parseColor
                // throws IllegalArgumentException for a string it cannot parse.
                if(this.items.get(position).getStyle() == 0)
                    vh.layout.setBackground(this.context.getResources().getDrawable(R.drawable.top_vector1));
                else if(this.items.get(position).getStyle() == 1)
                    vh.layout.setBackground(this.context.getResources().getDrawable(R.drawable.top_vector2));
                else if(this.items.get(position).getStyle() == 2)
                    vh.layout.setBackground(this.context.getResources().getDrawable(R.drawable.top_vector3));
                else if(this.items.get(position).getStyle() == 3)
                    vh.layout.setBackground(this.context.getResources().getDrawable(R.drawable.top_vector4));
                else if(this.items.get(position).getStyle() == 4)
                    vh.layout.setBackground(this.context.getResources().getDrawable(R.drawable.top_vector5));
                else if(this.items.get(position).getStyle() == 5 && this.items.get(position).getColor() != null)
                    vh.layout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.items.get(position).getColor())));

                String name = this.items.get(position).getTitle();
                vh.title.setText(name);


                // Builds the image URL by plain concatenation: the stored base URL, then
                // "images/", then the item's image name, so an image named a.png ends in
                // images/a.png. fit() scales the picture to the ImageView's measured size.
                String url = Preferences.getBaseUrl(this.context) + "images/" + this.items.get(position).getImage();
                Picasso.get().load(url).fit().into(vh.icon);

                // The position is captured when the row is bound, so the listener keeps that index
                // until the row is bound again. The final argument is 0 here, while case 8 passes
                // 1 to the same listener class.
                vh.itemView.setOnClickListener(new TopItemClickListener(vh, position, 0));
            }
            break;

            case 1:
            {
                // Same width rules as case 0, but the fixed width in mode 0 is 130 dp; at density
                // 2, 130 × 2 + 0.5 = 260.5, giving 260 px.
                Top2ViewHolder vh = (Top2ViewHolder) holder;
                if(this.layoutMode == 0)
                {
                    int dimensionInPixel = (int) (130 * this.context.getResources().getDisplayMetrics().density + 0.5f);
                    vh.mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(dimensionInPixel, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                else if(this.layoutMode == 2)
                {
                    vh.mainLayout.setMinimumWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 2);

                }
                else if(this.layoutMode == 3)
                {
                    vh.mainLayout.setMinimumWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 3);

                }
                // Each tint is set only when its color string is non-null; a null color leaves
                // whatever tint the view already carries.
                if(this.items.get(position).getColor() != null)
                {
                    vh.background.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.items.get(position).getColor())));
                }
                // The button color tints startLayout, the area around buttonName, separately from
                // the card background.
                if(this.items.get(position).getButtonColor() != null)
                {
                    vh.startLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.items.get(position).getButtonColor())));
                }
                String name = this.items.get(position).getTitle();
                vh.title.setText(name);

                // A null subtitle or button text clears what the recycled view last showed.
                if(this.items.get(position).getSubtitle() != null)
                {
                    String subTitle = this.items.get(position).getSubtitle();
                    vh.subtitle.setText(subTitle);
                }
                else vh.subtitle.setText("");

                if(this.items.get(position).getButtonText() != null)
                {
                    String buttonName = this.items.get(position).getButtonText();
                    vh.buttonName.setText(buttonName);
                }
                else vh.buttonName.setText("");

                String url = Preferences.getBaseUrl(this.context) + "images/" + this.items.get(position).getImage();
                Picasso.get().load(url).fit().into(vh.icon);

                // Unlike the other listeners, this one takes the position first and the holder
                // last.
                vh.itemView.setOnClickListener(new Top2ItemClickListener(position, 0, vh));
            }
            break;

            case 2:
            {
                // Only mode 2 sizes this card, and it sets both dimensions instead of a minimum
                // width: 160 by 100 dp, which is 480 by 300 px at density 3. Other modes keep the
                // XML size.
                Top3ViewHolder vh = (Top3ViewHolder) holder;
                if(layoutMode == 2)
                {
                    int dimension = (int) (160 * this.context.getResources().getDisplayMetrics().density + 0.5f);
                    int dimension2 = (int) (100 * this.context.getResources().getDisplayMetrics().density + 0.5f);
                    vh.mainLayout.setLayoutParams(new FrameLayout.LayoutParams(dimension, dimension2));
                }
                // Cleared before the style chain so a tinted row recycled for a styled item shows
                // the plain drawable.
                vh.background.setBackgroundTintList(null);
                // Styles 0 to 10 map to bg1 through bg11, with the style number one less than the
                // drawable suffix; for example, style 4 gives bg5. The item color is used only
                // when the style is outside that range, so a styled item ignores its color.
                if(this.items.get(position).getStyle() == 0)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg1, vh.background);
                }
                else if(this.items.get(position).getStyle() == 1)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg2, vh.background);
                }
                else if(this.items.get(position).getStyle() == 2)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg3, vh.background);
                }
                else if(this.items.get(position).getStyle() == 3)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg4, vh.background);
                }
                else if(this.items.get(position).getStyle() == 4)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg5, vh.background);
                }
                else if(this.items.get(position).getStyle() == 5)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg6, vh.background);
                }
                else if(this.items.get(position).getStyle() == 6)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg7, vh.background);
                }
                else if(this.items.get(position).getStyle() == 7)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg8, vh.background);
                }
                else if(this.items.get(position).getStyle() == 8)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg9, vh.background);
                }
                else if(this.items.get(position).getStyle() == 9)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg10, vh.background);
                }
                else if(this.items.get(position).getStyle() == 10)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg11, vh.background);
                }
                else if(this.items.get(position).getColor() != null)
                {
                    vh.background.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.items.get(position).getColor())));
                }
                String name = this.items.get(position).getTitle();
                vh.title.setText(name);

                String url = Preferences.getBaseUrl(this.context) + "images/" + this.items.get(position).getImage();
                Picasso.get().load(url).fit().into(vh.icon);

                // This listener takes only the holder and position, with no third argument.
                vh.itemView.setOnClickListener(new Top3ItemClickListener(vh, position));
            }
            break;

            case 3:
            {
                // This card has no sizing, style or color handling; only the title, image and
                // listener change per row.
                Top4ViewHolder vh = (Top4ViewHolder) holder;
                String name = this.items.get(position).getTitle();
                vh.title.setText(name);

                String url = Preferences.getBaseUrl(this.context) + "images/" + this.items.get(position).getImage();
                Picasso.get().load(url).fit().into(vh.icon);

                vh.itemView.setOnClickListener(new Top4ItemClickListener(vh, position, 0));
            }
            break;

            case 4:
            {
                // Only mode 0 sets a fixed size, 160 by 140 dp; at density 2 that is 320 by 280
                // px.
                Top5ViewHolder vh = (Top5ViewHolder) holder;
                if(this.layoutMode == 0)
                {
                    int dimension = (int) (160 * this.context.getResources().getDisplayMetrics().density + 0.5f);
                    int dimension2 = (int) (140 * this.context.getResources().getDisplayMetrics().density + 0.5f);
                    vh.mainLayout.setLayoutParams(new FrameLayout.LayoutParams(dimension, dimension2));
                }

                String name = this.items.get(position).getTitle();
                vh.title.setText(name);

                String url = Preferences.getBaseUrl(this.context) + "images/" + this.items.get(position).getImage();
                Picasso.get().load(url).fit().into(vh.icon);

                vh.itemView.setOnClickListener(new Top5ItemClickListener(vh, position, 0));
            }
            break;

            case 5:
            {
                // The tint is applied only when a color is present; no style is read for this
                // card.
                Top6ViewHolder vh = (Top6ViewHolder) holder;
                if(this.items.get(position).getColor() != null)
                {
                    vh.background.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.items.get(position).getColor())));
                }

                String name = this.items.get(position).getTitle();
                vh.title.setText(name);

                String url = Preferences.getBaseUrl(this.context) + "images/" + this.items.get(position).getImage();
                Picasso.get().load(url).fit().into(vh.icon);

                // No third argument is passed to this listener.
                vh.itemView.setOnClickListener(new Top6ItemClickListener(vh, position));
            }
            break;

            case 6:
            {
                Top7ViewHolder vh = (Top7ViewHolder) holder;
                if(this.items.get(position).getColor() != null)
                {
                    vh.background.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.items.get(position).getColor())));
                }

                String name = this.items.get(position).getTitle();
                vh.title.setText(name);

                String url = Preferences.getBaseUrl(this.context) + "images/" + this.items.get(position).getImage();
                Picasso.get().load(url).fit().into(vh.icon);

                // Same binding as case 5 with a different holder and listener, which here receives
                // 1 as its last argument.
                vh.itemView.setOnClickListener(new Top7ItemClickListener(vh, position, 1));
            }
            break;

            case 7:
            {
                // Clearing both the card and button tints before the style chain means a styled
                // row shows neither tint.
                Top8ViewHolder vh = (Top8ViewHolder) holder;
                vh.background.setBackgroundTintList(null);
                vh.startText.setBackgroundTintList(null);
                // Same style-to-drawable mapping as case 2, with bg1 to bg11 for styles 0 to 10.
                if(this.items.get(position).getStyle() == 0)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg1, vh.background);
                }
                else if(this.items.get(position).getStyle() == 1)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg2, vh.background);
                }
                else if(this.items.get(position).getStyle() == 2)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg3, vh.background);
                }
                else if(this.items.get(position).getStyle() == 3)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg4, vh.background);
                }
                else if(this.items.get(position).getStyle() == 4)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg5, vh.background);
                }
                else if(this.items.get(position).getStyle() == 5)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg6, vh.background);
                }
                else if(this.items.get(position).getStyle() == 6)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg7, vh.background);
                }
                else if(this.items.get(position).getStyle() == 7)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg8, vh.background);
                }
                else if(this.items.get(position).getStyle() == 8)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg9, vh.background);
                }
                else if(this.items.get(position).getStyle() == 9)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg10, vh.background);
                }
                else if(this.items.get(position).getStyle() == 10)
                {
                    BackgroundHelper.setBackgroundDrawable(this.context, R.drawable.bg11, vh.background);
                }
                else
                {
                    // Both the card color and the button color apply only when the style is
                    // outside 0 to 10. Both tints are cleared first, so a styled card shows neither.
                    if(this.items.get(position).getColor() != null)
                    {
                        vh.background.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.items.get(position).getColor())));
                    }
                    if(this.items.get(position).getButtonColor() != null)
                    {
                        vh.startText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.items.get(position).getButtonColor())));
                    }
                }
                String name = this.items.get(position).getTitle();
                vh.title.setText(name);

                // Empty strings replace null values so a recycled row does not keep the previous
                // item's text.
                if(this.items.get(position).getSubtitle() != null)
                {
                    String subTitle = this.items.get(position).getSubtitle();
                    vh.subtitle.setText(subTitle);
                }
                else vh.subtitle.setText("");

                if(this.items.get(position).getButtonText() != null)
                {
                    String startText = this.items.get(position).getButtonText();
                    vh.startText.setText(startText);
                }
                else vh.startText.setText("");

                String url = Preferences.getBaseUrl(this.context) + "images/" + this.items.get(position).getImage();
                Picasso.get().load(url).fit().into(vh.icon);

                // Passes 1 as the last argument, as case 6 does.
                vh.itemView.setOnClickListener(new Top8ItemClickListener(vh, position, 1));
            }
            break;
            case 8:
            {
                // Unlike cases 2 and 7, this case sets the drawable on the view directly rather
                // than through BackgroundHelper, and it applies no button color.
                Top9ViewHolder vh = (Top9ViewHolder) holder;
                // Cleared first so the item color tint is used only by rows whose style falls
                // outside 0 to 10.
                vh.background.setBackgroundTintList(null);
                // Styles 0 to 10 select bg1 to bg11, the same mapping as cases 2 and 7.
                if(this.items.get(position).getStyle() == 0)
                {
                    vh.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg1));
                }
                else if(this.items.get(position).getStyle() == 1)
                {
                    vh.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg2));
                }
                else if(this.items.get(position).getStyle() == 2)
                {
                    vh.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg3));
                }
                else if(this.items.get(position).getStyle() == 3)
                {
                    vh.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg4));
                }
                else if(this.items.get(position).getStyle() == 4)
                {
                    vh.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg5));
                }
                else if(this.items.get(position).getStyle() == 5)
                {
                    vh.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg6));
                }
                else if(this.items.get(position).getStyle() == 6)
                {
                    vh.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg7));
                }
                else if(this.items.get(position).getStyle() == 7)
                {
                    vh.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg8));
                }
                else if(this.items.get(position).getStyle() == 8)
                {
                    vh.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg9));
                }
                else if(this.items.get(position).getStyle() == 9)
                {
                    vh.background.setBackground(this.context.getResources().getDrawable(R.drawable.bg10));
                }
                else if(this.items.get(position).getStyle() == 10)
                {
                    // Style 10 loads through the Context rather than its Resources; both resolve
                    // the same drawable id against the same context.
                    vh.background.setBackground(this.context.getDrawable(R.drawable.bg11));
                }
                else if(this.items.get(position).getColor() != null)
                {
                    vh.background.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(this.items.get(position).getColor())));
                }

                String name = this.items.get(position).getTitle();
                vh.title.setText(name);

                // As in cases 1 and 7, null text becomes an empty string so recycled rows are
                // reset.
                if(this.items.get(position).getSubtitle() != null)
                {
                    String subTitle = this.items.get(position).getSubtitle();
                    vh.subtitle.setText(subTitle);
                }
                else vh.subtitle.setText("");

                if(this.items.get(position).getButtonText() != null)
                {
                    String startText = this.items.get(position).getButtonText();
                    vh.startText.setText(startText);
                }
                else vh.startText.setText("");

                String url = Preferences.getBaseUrl(this.context) + "images/" + this.items.get(position).getImage();
                Picasso.get().load(url).fit().into(vh.icon);

                // Reuses the listener class from case 0 with a Top9ViewHolder and 1 as the last
                // argument, so its constructor accepts more than one holder type.
                vh.itemView.setOnClickListener(new TopItemClickListener(vh, position, 1));
            }
            break;
        }
    }

    /**
     * Views for view type 0; layout is the view whose background and tint change per style, and
     * mainLayout is the one that is resized.
     */
    public final class Top1ViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView title;
        public final RelativeLayout layout;
        public final ImageView icon;
        public final RelativeLayout mainLayout;

        /**
         * Looks each view up once when the holder is made, so binding only reads these fields.
         */
        public Top1ViewHolder(View itemView)
        {
            super(itemView);
            this.title = itemView.findViewById(R.id.tvtitle);
            this.layout = itemView.findViewById(R.id.layout);
            this.icon = itemView.findViewById(R.id.icon);
            this.mainLayout = itemView.findViewById(R.id.mainLyt);
        }
    }

    /**
     * Views for view type 1. background takes the item color, while startLayout, which holds
     * buttonName, takes the button color.
     */
    public final class Top2ViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView title;
        public final TextView subtitle;
        public final RelativeLayout background;
        public final RelativeLayout startLayout;
        public final ImageView icon;
        public final TextView buttonName;
        public final RelativeLayout mainLayout;

        public Top2ViewHolder(View itemView)
        {
            super(itemView);

            this.title = itemView.findViewById(R.id.tvtitle);
            this.subtitle = itemView.findViewById(R.id.subtitle);
            this.background = itemView.findViewById(R.id.background);
            this.startLayout = itemView.findViewById(R.id.start);
            this.icon = itemView.findViewById(R.id.icon);
            this.buttonName = itemView.findViewById(R.id.btnName);
            this.mainLayout = itemView.findViewById(R.id.mainLyt);
        }
    }

    /**
     * Views for view type 2; background is the view passed to BackgroundHelper or tinted, and
     * mainLayout gets the fixed mode-2 size.
     */
    public final class Top3ViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView title;
        public final LinearLayout background;
        public final ImageView icon;
        public final RelativeLayout mainLayout;

        public Top3ViewHolder(View itemView)
        {
            super(itemView);
            this.title = itemView.findViewById(R.id.tvtitle);
            this.background = itemView.findViewById(R.id.background);
            this.icon = itemView.findViewById(R.id.icon);
            this.mainLayout = itemView.findViewById(R.id.mainLyt);
        }
    }

    /**
     * Views for view type 3; only the title and icon are kept for binding.
     */
    public final class Top4ViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView title;
        public final ImageView icon;

        public Top4ViewHolder(View itemView)
        {
            super(itemView);

            this.title = itemView.findViewById(R.id.tvtitle);
            RelativeLayout background = itemView.findViewById(R.id.background);
            this.icon = itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Views for view type 4; mainLayout is kept so mode 0 can set its fixed size.
     */
    public final class Top5ViewHolder extends RecyclerView.ViewHolder
    {

        public final TextView title;
        public final ImageView icon;
        public final RelativeLayout mainLayout;

        public Top5ViewHolder(View itemView)
        {
            super(itemView);

            this.title = itemView.findViewById(R.id.tvtitle);
            RelativeLayout background = itemView.findViewById(R.id.background);
            this.icon = itemView.findViewById(R.id.icon);
            CardView cv = itemView.findViewById(R.id.cv);
            this.mainLayout = itemView.findViewById(R.id.mainLyt);
        }
    }

    /**
     * Views for view type 5; background is kept for the color tint.
     */
    public final class Top6ViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView title;
        public final RelativeLayout background;
        public final ImageView icon;

        public Top6ViewHolder(View itemView)
        {
            super(itemView);

            this.title = itemView.findViewById(R.id.tvtitle);
            this.background = itemView.findViewById(R.id.background);
            this.icon = itemView.findViewById(R.id.icon);
            CardView cv = itemView.findViewById(R.id.cv);
        }
    }

    /**
     * Views for view type 6, with the same fields as the type-5 holder but bound from its own
     * layout.
     */
    public final class Top7ViewHolder extends RecyclerView.ViewHolder
    {

        public final TextView title;
        public final RelativeLayout background;
        public final ImageView icon;

        public Top7ViewHolder(View itemView)
        {
            super(itemView);

            this.title = itemView.findViewById(R.id.tvtitle);
            this.background = itemView.findViewById(R.id.background);
            this.icon = itemView.findViewById(R.id.icon);
            CardView cv = itemView.findViewById(R.id.cv);
        }
    }

    /**
     * Views for view type 7; startText is a TextView that carries both the button text and the
     * button color tint.
     */
    public final class Top8ViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView title;
        public final TextView subtitle;
        public final LinearLayout background;
        public final TextView startText;
        public final ImageView icon;

        public Top8ViewHolder(View itemView)
        {
            super(itemView);
            // This layout's title id is title, not tvtitle as in the type 0 to 6 layouts.
            this.title = itemView.findViewById(R.id.title);
            this.subtitle = itemView.findViewById(R.id.subtitle);
            this.background = itemView.findViewById(R.id.background);
            this.startText = itemView.findViewById(R.id.start);
            this.icon = itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Views for view type 8; background is a ConstraintLayout whose drawable is set directly in
     * onBindViewHolder.
     */
    public final class Top9ViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView title;
        public final TextView subtitle;
        public final ConstraintLayout background;
        public final TextView startText;
        public final ImageView icon;

        public Top9ViewHolder(View itemView)
        {
            super(itemView);

            this.title = itemView.findViewById(R.id.title);
            this.subtitle = itemView.findViewById(R.id.subtitle);
            this.background = itemView.findViewById(R.id.background);
            this.startText = itemView.findViewById(R.id.start);
            this.icon = itemView.findViewById(R.id.icon);
        }
    }
}
