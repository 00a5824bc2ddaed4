/*
 * Tests view and drawing helpers under Robolectric. They cover end-icon delegates on Material text
 * fields in a themed activity, a transcoder registry that turns a drawable into JPEG bytes, and a
 * lookup-table interpolator driving a ValueAnimator. They also cover an elevation overlay checked
 * against Material's own provider, an analytics proxy, a listener notifier, and Lottie value
 * lists. Views are built in code inside an activity from screen, and settle advances the main
 * looper's clock so posted work and icon animations finish before any state is read.
 */
package com.zendetec.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzhl;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.lifecycle.c_2;
import com.ironsource.lifecycle.d_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.AnalyticsProxy;
import app.elevation.ElevationOverlayProvider;
import app.lifecycle.ListenerNotifier;
import app.ui.textfield.ClearTextEndIconDelegate;
import app.ui.textfield.PasswordToggleEndIconDelegate;
import interpolation.LookupInterpolator;
import model.ValueList;
import transcode.BitmapBytesTranscoder;
import transcode.DrawableTranscoder;
import transcode.TranscoderRegistry;

/** Library-like internals with a view or drawing side: text-field end icons, transcoders, interpolation, overlays. */
@RunWith(RobolectricTestRunner.class)
public class CoreUiTest {

    static void settle() {
        // idleFor moves the main looper's clock on by 300 ms and runs everything due in that time.
        // The alpha and scale checks rely on the icon animations ending within it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static AppCompatActivity screen() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity, so views built afterwards resolve
        // their Material attributes from it.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    static TextInputLayout field(AppCompatActivity activity, LinearLayout root, EditText input) {
        TextInputLayout layout = new TextInputLayout(activity);
        // The EditText goes into the TextInputLayout before the layout is attached, so the layout
        // takes it as its edit text.
        layout.addView(input);
        root.addView(layout);
        return layout;
    }

    @Test
    public void clearTextIconShowsWithTextAndFocusAndClearsTheField() {
        AppCompatActivity activity = screen();
        LinearLayout root = new LinearLayout(activity);
        EditText other = new EditText(activity);
        root.addView(other);
        TextInputEditText input = new TextInputEditText(activity);
        TextInputLayout layout = field(activity, root, input);
        activity.setContentView(root);
        new ClearTextEndIconDelegate(layout).install();
        // Focus moves to the other field, so input starts without focus.
        other.requestFocus();
        CheckableImageButton icon = layout.findViewById(R.id.text_input_end_icon);
        assertFalse(layout.isEndIconVisible());

        input.setText("promo");
        settle();
        assertFalse("text without focus", layout.isEndIconVisible());

        input.requestFocus();
        settle();
        assertTrue("text and focus", layout.isEndIconVisible());
        // Full alpha and scale mean the show animation ran to its end.
        assertEquals(1f, icon.getAlpha(), 0f);
        assertEquals(1f, icon.getScaleX(), 0f);

        other.requestFocus();
        settle();
        assertFalse("focus elsewhere", layout.isEndIconVisible());

        input.requestFocus();
        settle();
        assertTrue(layout.isEndIconVisible());
        // Clicking empties the field at once, but the icon hides only after its animation, hence
        // the settle before the next checks.
        icon.performClick();
        assertEquals("", input.getText().toString());
        settle();
        assertFalse("cleared", layout.isEndIconVisible());
        assertEquals(0f, icon.getAlpha(), 0f);
    }

    @Test
    public void passwordToggleSetUpKeepsTheToggleAndDropsTheLongPress() {
        AppCompatActivity activity = screen();
        LinearLayout root = new LinearLayout(activity);
        TextInputEditText input = new TextInputEditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        TextInputLayout layout = field(activity, root, input);
        activity.setContentView(root);
        layout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        // Sets a long-click listener before setUp, so the check below shows that setUp removes it.
        layout.setEndIconOnLongClickListener(v -> true);
        CheckableImageButton icon = layout.findViewById(R.id.text_input_end_icon);

        new PasswordToggleEndIconDelegate(layout).setUp();
        assertFalse(icon.isLongClickable());
        assertTrue(icon.isClickable());
        assertTrue(icon.isFocusable());
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, icon.getImportantForAccessibility());
        // The password input type gives a masking transformation before any click, and a click on
        // the toggle removes it.
        assertTrue(input.getTransformationMethod() instanceof PasswordTransformationMethod);
        icon.performClick();
        assertNull("the password is shown", input.getTransformationMethod());
    }

    @Test
    public void drawableIsTranscodedToBytesThroughTheRegistry() {
        LruBitmapPool pool = new LruBitmapPool(1 << 20);
        BitmapBytesTranscoder bitmapBytes = new BitmapBytesTranscoder();
        DrawableTranscoder drawableBytes = new DrawableTranscoder(pool, bitmapBytes, new GifDrawableBytesTranscoder());
        TranscoderRegistry registry = new TranscoderRegistry();
        // Entries are matched by source and target class, and the Drawable entry also serves
        // BitmapDrawable by assignability, as the next assertion shows.
        registry.entries.add(new TranscoderRegistry.TranscoderEntry<>(Bitmap.class, byte[].class, bitmapBytes));
        registry.entries.add(new TranscoderRegistry.TranscoderEntry(Drawable.class, byte[].class, drawableBytes));
        assertSame(drawableBytes, registry.getTranscoder(BitmapDrawable.class, byte[].class));
        assertSame(bitmapBytes, registry.getTranscoder(Bitmap.class, byte[].class));
        // When the source already is the target type, the registry answers with the unit
        // transcoder and needs no entry.
        assertSame(UnitTranscoder.get(), registry.getTranscoder(BitmapDrawable.class, Drawable.class));
        // No entry leads from Bitmap to String, so the lookup throws.
        assertThrows(IllegalArgumentException.class, () -> registry.getTranscoder(Bitmap.class, String.class));

        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        Resource<byte[]> bytes = registry.getTranscoder(BitmapDrawable.class, byte[].class)
                .transcode(new SimpleResource<>(drawable), new Options());
        byte[] jpeg = bytes.get();
        // 0xFF 0xD8 is the JPEG start marker, so the drawable was encoded as JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(6, decoded.getWidth());
        assertEquals(4, decoded.getHeight());
        // The pool starts empty, so any size above zero means a bitmap was put back during
        // transcoding.
        assertTrue("the source bitmap goes back to the pool", pool.getCurrentSize() > 0);

        // A ColorDrawable transcodes to null rather than to bytes or an exception.
        assertNull(drawableBytes.transcode(new SimpleResource<Drawable>(new ColorDrawable(Color.RED)), new Options()));
    }

    @Test
    public void lookupInterpolationDrivesAnAnimator() {
        // Five entries split the input range into four steps of 0.25. The empty braces make an
        // anonymous subclass.
        LookupInterpolator table = new LookupInterpolator(new float[] {0f, 0.2f, 0.6f, 0.9f, 1f}) {
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 100f);
        animator.setInterpolator(table);
        animator.setCurrentFraction(0.6f);
        // At 0.6 the input sits 2.4 steps in, 0.4 of the way from 0.6 to 0.9: 0.6 + 0.4 × 0.3 =
        // 0.72, which the animator maps onto 0..100 as 72.
        assertEquals(72f, (Float) animator.getAnimatedValue(), 0.001f);
        // 0.25 lands exactly on the second entry, 0.2.
        assertEquals(0.2f, table.getInterpolation(0.25f), 0.0001f);
        // 0.99 is 3.96 steps in, giving 0.9 + 0.96 × 0.1 = 0.996.
        assertEquals(0.996f, table.getInterpolation(0.99f), 0.0001f);
        // Inputs outside 0..1 are clamped to the first and last entries.
        assertEquals(0f, table.getInterpolation(-0.5f), 0f);
        assertEquals(1f, table.getInterpolation(1.5f), 0f);
    }

    @Test
    public void elevationOverlayMatchesTheMaterialCompositing() {
        ContextThemeWrapper dark = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents);
        ElevationOverlayProvider provider = new ElevationOverlayProvider(dark);
        com.google.android.material.elevation.ElevationOverlayProvider material =
                new com.google.android.material.elevation.ElevationOverlayProvider(dark);
        int surface = provider.surfaceColor;
        // 8 dp converted to pixels with the provider's density.
        float elevation = 8 * provider.displayDensity;
        int lifted = provider.compositeOverlay(elevation, surface);
        // The argument order differs: this provider takes the elevation first, Material's takes
        // the color first, and both must give the same color.
        assertEquals(material.compositeOverlay(surface, elevation), lifted);
        assertTrue("lighter", Color.red(lifted) > Color.red(surface));
        int translucent = ColorUtils.setAlphaComponent(surface, 0x80);
        assertEquals(material.compositeOverlay(translucent, elevation), provider.compositeOverlay(elevation, translucent));
        // The overlay keeps the translucent surface's alpha of 0x80.
        assertEquals(0x80, Color.alpha(provider.compositeOverlay(elevation, translucent)));
        // A color other than the theme's surface is returned unchanged, and so is the surface at
        // zero elevation.
        assertEquals(Color.BLUE, provider.compositeOverlay(elevation, Color.BLUE));
        assertEquals(surface, provider.compositeOverlay(0f, surface));

        ElevationOverlayProvider light = new ElevationOverlayProvider(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        // Under the light theme the surface stays as it is even when lifted.
        assertEquals(light.surfaceColor, light.compositeOverlay(elevation, light.surfaceColor));
    }

    @Test
    public void analyticsProxyAndLifecycleNotifierForwardEachCall() {
        zzee measurement = new zzee();
        AnalyticsProxy proxy = new AnalyticsProxy(measurement);
        List<String> heard = new ArrayList<>();
        zzhl listener = (origin, name, params, timestamp) -> heard.add(name);
        proxy.zzu(listener);
        proxy.zzs("app", "level_up", new Bundle());
        proxy.zzx(listener);
        proxy.zzs("app", "level_down", new Bundle());
        // Only level_up reached the listener, which zzx removed before level_down, while
        // measurement.events took both calls.
        assertEquals(List.of("level_up"), heard);
        assertEquals(2, measurement.events.size());

        List<String> intercepted = new ArrayList<>();
        proxy.zzw((origin, name, params, timestamp) -> intercepted.add(name));
        proxy.zzs("app", "purchase", null);
        proxy.zzt("app", "direct", null, 42L);
        assertEquals(List.of("purchase"), intercepted);
        // Index 2 holds the zzt call with its timestamp of 42. So the zzs call made after zzw went
        // to the listener given to zzw and never reached measurement.events.
        assertEquals(42L, measurement.events.get(2).getLong("timestamp"));

        Bundle vip = new Bundle();
        vip.putString("name", "vip");
        proxy.zzv(vip);
        assertEquals(1, proxy.zzm("app", "v").size());
        proxy.zzq("vip", null, null);
        // After zzq with the name vip, the zzm query that found one entry finds none.
        assertEquals(0, proxy.zzm("app", "v").size());
        proxy.zzp("banner");
        assertTrue(measurement.adUnitExposures.containsKey("banner"));
        proxy.zzr("banner");
        assertFalse(measurement.adUnitExposures.containsKey("banner"));
        assertEquals(measurement.appInstanceId, proxy.zzk());
        assertNotEquals(proxy.zzb(), proxy.zzb());

        d_2 lifecycle = new d_2();
        List<String> told = new ArrayList<>();
        lifecycle.h.add(() -> told.add("first"));
        lifecycle.h.add(new c_2() {
            @Override
            public void b() {
                told.add("once");
                // A listener that removes itself from lifecycle.h while it is being told.
                lifecycle.h.remove(this);
            }
        });
        lifecycle.h.add(() -> told.add("last"));
        Handler main = new Handler(Looper.getMainLooper());
        // Two ListenerNotifier runs are posted, and both run in order when the main looper idles.
        main.post(new ListenerNotifier(lifecycle));
        main.post(new ListenerNotifier(lifecycle));
        ShadowLooper.idleMainLooper();
        // The first run told all three listeners, and the self-removal skipped no later one. The
        // second run told only the two that remained.
        assertEquals(List.of("first", "once", "last", "first", "last"), told);
    }

    static ValueList values(List<Keyframe<Float>> keyframes) {
        return new ValueList(keyframes) {
            @Override
            public BaseKeyframeAnimation createAnimation() {
                // Only isStatic and toString are used, so no animation is built.
                return null;
            }
        };
    }

    @Test
    public void valueListIsStaticOnlyWithoutMovingKeyframes() {
        Keyframe<Float> constant = new Keyframe<>(1f);
        // A keyframe going from 0 to 1 over frames 0 to 10, so its value changes.
        Keyframe<Float> moving = new Keyframe<>(null, 0f, 1f, new LinearInterpolator(), 0f, 10f);
        assertTrue(values(new ArrayList<>()).isStatic());
        assertEquals("", values(new ArrayList<>()).toString());
        assertTrue(values(List.of(constant)).isStatic());
        assertFalse(values(List.of(moving)).isStatic());
        // Even identical constant keyframes do not count as static once there is more than one.
        assertFalse(values(List.of(constant, constant)).isStatic());
        assertTrue(values(List.of(constant)).toString().startsWith("values=["));
    }
}
