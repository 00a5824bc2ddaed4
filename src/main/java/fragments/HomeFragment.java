/*
 * Inflates the home layout, keeps its section container, shimmer and empty-state views, then
 * requests the sections from HomeService asynchronously. A successful non-empty answer goes to
 * showSections, which builds the strips and swaps the shimmer for the list. An error status, a
 * null body, an empty list or a network failure instead hides the shimmer and shows the no-result
 * layout. The view fields are set before enqueue, so both callbacks can use them.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendetec.point.R;

import java.util.List;

import app.network2.RetrofitProvider;
import model.HomeSection;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.home.HomeAdapter;

/**
 * Home tab: the strips of cards the backend lists, each a title over a horizontal row drawn by
 * HomeAdapter in the strip's card style.
 */
public class HomeFragment extends Fragment {

    /**
     * Taken from getActivity() when the view is created; it is the context for the layout managers
     * and adapters built in showSections.
     */
    public FragmentActivity activity;
    public LinearLayout sections;
    public View shimmerView;
    public View layoutNoResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        this.sections = root.findViewById(R.id.sections);
        this.shimmerView = root.findViewById(R.id.shimmer_view);
        this.layoutNoResult = root.findViewById(R.id.layout_no_result);
        this.activity = getActivity();
        // Retrofit's enqueue runs the request off the main thread and on Android delivers these
        // callbacks on the main thread, so they can change views directly.
        RetrofitProvider.getRetrofit(this.activity).create(HomeService.class).getHomeSections().enqueue(new Callback<List<HomeSection>>() {

            @Override
            public void onResponse(Call<List<HomeSection>> call, Response<List<HomeSection>> response) {
                // A successful status alone is not enough: a null or empty body also counts as no
                // result.
                if (response.isSuccessful() && response.body() != null && response.body().size() != 0) {
                    showSections(response.body());
                    return;
                }
                HomeFragment.this.shimmerView.setVisibility(View.GONE);
                HomeFragment.this.layoutNoResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<HomeSection>> call, Throwable t) {
                HomeFragment.this.shimmerView.setVisibility(View.GONE);
                HomeFragment.this.layoutNoResult.setVisibility(View.VISIBLE);
            }
        });
        return root;
    }

    /** Adds one strip per section below the ones already shown. */
    public final void showSections(List<HomeSection> list) {
        for (HomeSection section : list) {
            // attachToRoot is false, so the strip takes the container's layout params but is added
            // only by the addView call below.
            View strip = LayoutInflater.from(this.sections.getContext()).inflate(R.layout.item_home_section, this.sections, false);
            ((TextView) strip.findViewById(R.id.tvtitle)).setText(section.getTitle());
            RecyclerView rv = strip.findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
            rv.setAdapter(new HomeAdapter(this.activity, section.getStyle(), section.getItems(), section.getLayout()));
            // Strips are appended in list order, so the backend's order is the on-screen order,
            // top to bottom.
            this.sections.addView(strip);
        }
        this.shimmerView.setVisibility(View.GONE);
        this.sections.setVisibility(View.VISIBLE);
    }
}
