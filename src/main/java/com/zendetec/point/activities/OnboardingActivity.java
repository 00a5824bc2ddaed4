/*
 * Steps a page index through two parallel string arrays. showPage draws the entry at that index
 * from each array. The Next handler advances the index until the last entry, then triggers Skip's
 * click so both exits share one route.
 */
package com.zendetec.point.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zendetec.point.R;

import app.ui.textfield.ActionClickListener;

/**
 * The first-run pages. Next steps through them; Skip, or Next on the last page, closes them and
 * opens LoginMainActivity (ActionClickListener 15).
 */
public class OnboardingActivity extends AppCompatActivity {
    public Activity activity;
    public String[] titles;
    public String[] texts;
    /**
     * Zero-based index into titles and texts. Both arrays are read with this same index, so texts
     * must have at least as many entries as titles.
     */
    public int page = 0;
    public TextView skip, title, desc, step;
    public AppCompatButton next;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        this.activity = this;
        this.titles = getResources().getStringArray(R.array.onboarding_titles);
        this.texts = getResources().getStringArray(R.array.onboarding_texts);
        this.skip = (TextView) findViewById(R.id.skip);
        this.title = (TextView) findViewById(R.id.title);
        this.desc = (TextView) findViewById(R.id.desc);
        this.step = (TextView) findViewById(R.id.step);
        this.next = (AppCompatButton) findViewById(R.id.next);
        this.skip.setOnClickListener(new ActionClickListener(this, 15));
        this.next.setOnClickListener(v -> {
            if (this.page < this.titles.length - 1) {
                this.page++;
                showPage();
            } else {
                // performClick runs the ActionClickListener set on skip, so finishing the pages
                // and skipping take the same path.
                this.skip.performClick();
            }
        });
        showPage();
    }

    public final void showPage() {
        this.title.setText(this.titles[this.page]);
        this.desc.setText(this.texts[this.page]);
        // With three titles, the first page shows "1/3" and the last shows "3/3". On that last
        // page the button switches to onboarding_start.
        this.step.setText((this.page + 1) + "/" + this.titles.length);
        this.next.setText(this.page == this.titles.length - 1 ? R.string.onboarding_start : R.string.onboarding_next);
    }
}
