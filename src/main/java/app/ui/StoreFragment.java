/*
 * Inflates the store card and wires its buy button on creation. The balance text is filled in
 * onResume, so it is read again from preferences each time the fragment returns to the foreground.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zendetec.point.R;

import app.ui.textfield.ActionClickListener;
import util.Preferences;

/**
 * The promo-coin card of the promotion screens: the user's promo coins and a button to the coin
 * store (ActionClickListener 25).
 */
public class StoreFragment extends Fragment {
    public TextView promocoin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store, container, false);
        this.promocoin = (TextView) root.findViewById(R.id.promocoin);
        root.findViewById(R.id.buy).setOnClickListener(new ActionClickListener(this, 25));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Object promo = new Preferences(requireActivity()).getValue("promo_walletbal");
        // A missing promo_walletbal entry shows as 0; any stored value is shown through
        // String.valueOf inside the store_promo_balance text.
        this.promocoin.setText(getString(R.string.store_promo_balance, promo == null ? "0" : String.valueOf(promo)));
    }
}
