/*
 * Inflates the FAQ sheet, binds an empty RowAdapter and asks the backend for the FAQs of the
 * current type. When the reply or a failure arrives, RowsCallback with kind 0 fills the adapter
 * and switches the progress and empty views.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zendetec.point.R;

import java.util.ArrayList;

import app.network2.ApiService;
import app.network2.RetrofitProvider;
import util.FaqSource;

/**
 * Bottom sheet with the FAQ of the type in FaqSource.source, which the opening screen sets just
 * before it shows the sheet.
 */
public class FaqBottomDialog extends BottomSheetDialogFragment {

    public String type;

    public RowAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_faq, container, false);
        // The type is read only when the view is created, so a later change to FaqSource.source
        // does not affect a sheet already showing.
        this.type = FaqSource.source;
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new RowAdapter(getActivity(), new ArrayList<String[]>());
        rv.setAdapter(this.adapter);
        RetrofitProvider.getRetrofit(getActivity()).create(ApiService.class).getFaqs(this.type).enqueue(new RowsCallback(root, this.adapter, 0));
        return root;
    }
}
