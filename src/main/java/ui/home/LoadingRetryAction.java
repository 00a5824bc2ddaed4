package ui.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a home card; see TopItemClickListener.
 */
public final class LoadingRetryAction extends TopItemClickListener {

    public LoadingRetryAction(RecyclerView.ViewHolder holder, int position, int kind) {
        super(holder, position, kind);
    }
}
