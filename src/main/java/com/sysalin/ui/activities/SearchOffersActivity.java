/*
 * Shows a searchable list of offers in a RecyclerView styled by the stored theme. The constructor
 * sets up a main-thread coroutine scope and a lazy OffersViewModel whose store, factory and
 * creation extras come from the provider functions in this package. onCreate binds the layout,
 * reads the global config from shared preferences and resolves the theme in
 * OfferFilters.APPEARANCES. It then styles the list, attaches an OffersAdapter with a paging
 * scroll listener, and routes the back press to finish, which plays a slide-down exit.
 */
package com.sysalin.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import app.ui.binding2.RecyclerBaseBinding;

import com.zendetec.point.R;

import app.ui.factory.SearchPaginationListener;
import common.AppResources;
import common.BackPressHandler;
import common.OfferFilters;

import config.AppConfig;

import com.google.gson.Gson;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import offers.OffersAdapter;

import app.viewmodels.tasks.OffersViewModel;

public final class SearchOffersActivity extends AppCompatActivity implements CoroutineScope {

  public OffersAdapter adapter;

  public RecyclerBaseBinding binding;

  /**
   * Theme resources resolved in onCreate; the field is null until then, hence the repeated null
   * checks.
   */
  public AppResources offerConfig;

  public SharedPreferences prefs;

  public boolean isPaused;

  public boolean isSearching;

  public boolean isFirstLoad;

  /**
   * The main dispatcher serves as this scope's whole context, so coroutines launched from this
   * activity run on the main thread.
   */
  public final MainCoroutineDispatcher coroutineContext;

  /**
   * Nothing is created here. ViewModelLazy builds the OffersViewModel the first time its value is
   * read, and from then on it returns the same instance from the activity's store.
   */
  public final ViewModelLazy viewModel$delegate;

  public SearchOffersActivity() {
    // Touches Dispatchers so that its class is initialized before the main dispatcher is read.
    CoroutineDispatcher schedulerDispatcher = Dispatchers.getDefault();
    coroutineContext = MainDispatcherLoader.dispatcher;
    Function0 sharedFactory = RepositoryProvider.INSTANCE;
    // RepositoryProvider.INSTANCE is assigned in that class's static block, so the factory
    // producer is the shared function that returns a new ProfileViewModelFactory.
    Function0 factoryProducer = sharedFactory == null ? new DefaultFactoryProvider(this) : sharedFactory;
    // The argument order matters: view model class, store producer, factory producer, extras
    // producer.
    viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(OffersViewModel.class),
        new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
  }

  @Override
  public final CoroutineContext getCoroutineContext() {
    return this.coroutineContext;
  }

  @Override
  public final void finish() {
    super.finish();
    // Called after super.finish() so the slide-down applies to this exit; back presses reach it
    // through FinishAction.
    overridePendingTransition(android.R.anim.fade_in, R.anim.monlix_slide_out_down);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must generate a RecyclerBaseBinding, or the cast below fails. Setting the
    // lifecycle owner lets LiveData bound in the layout update the views.
    ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.monlix_offer_search_activity);
    Intrinsics.checkNotNullExpressionValue(viewDataBinding,
        "setContentView(this, R.l\u2026ix_offer_search_activity)");
    (this.binding = (RecyclerBaseBinding) viewDataBinding).setLifecycleOwner(this);
    SharedPreferences prefs =
        getSharedPreferences("MONLIX_SHARED_PREFERENCES", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
    // Same preferences file and key as OfferDetailsActivity, so both screens follow one stored
    // theme.
    this.prefs = prefs;
    Gson gson = new Gson();
    SharedPreferences prefs6 = this.prefs;
    if (prefs6 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("prefs");
      throw null;
    }
    // Typed preference read; only the String branch applies to the stored config.
    KClass valueClass = Reflection.getOrCreateKotlinClass(String.class);
    String configJson;
    if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(String.class))) {
      // A missing key yields the empty string; Gson turns it into null, which the null check
      // further down rejects.
      configJson = prefs6.getString("MONLIX_APP_GLOBAL_CONFIG", "");
    } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(int.class))) {
      Integer defaultInt;
      if ((Object) "" instanceof Integer) {
        defaultInt = (Integer) (Object) "";
      } else {
        defaultInt = null;
      }
      configJson = (String) (Object) Integer.valueOf(prefs6.getInt("MONLIX_APP_GLOBAL_CONFIG",
          defaultInt != null ? defaultInt.intValue() : -1));
    } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
      Boolean defaultBoolean;
      if ((Object) "" instanceof Boolean) {
        defaultBoolean = (Boolean) (Object) "";
      } else {
        defaultBoolean = null;
      }
      configJson = (String) (Object) Boolean.valueOf(prefs6.getBoolean("MONLIX_APP_GLOBAL_CONFIG",
          defaultBoolean != null ? defaultBoolean.booleanValue() : false));
    } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(float.class))) {
      Float defaultFloat;
      if ((Object) "" instanceof Float) {
        defaultFloat = (Float) (Object) "";
      } else {
        defaultFloat = null;
      }
      configJson = (String) (Object) Float.valueOf(prefs6.getFloat("MONLIX_APP_GLOBAL_CONFIG",
          defaultFloat != null ? defaultFloat.floatValue() : -1.0F));
    } else {
      if (!Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(long.class))) {
        throw new UnsupportedOperationException("Not yet implemented");
      }
      Long defaultLong;
      if ((Object) "" instanceof Long) {
        defaultLong = (Long) (Object) "";
      } else {
        defaultLong = null;
      }
      configJson = (String) (Object) Long.valueOf(prefs6.getLong("MONLIX_APP_GLOBAL_CONFIG",
          defaultLong != null ? defaultLong.longValue() : -1L));
    }
    AppConfig config = gson.fromJson(configJson, AppConfig.class);
    Map appearances = OfferFilters.APPEARANCES;
    // The config must decode to an object, and its theme key must be in APPEARANCES, or the checks
    // below throw.
    Intrinsics.checkNotNull(config);
    Object value11 = appearances.getOrDefault(config.getTheme(), null);
    Intrinsics.checkNotNull(value11);
    AppResources resolvedConfig = this.offerConfig = (AppResources) value11;
    RecyclerBaseBinding inlined = this.binding;
    if (inlined == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The theme's header set supplies the list background, so backgroundRes must name a drawable
    // resource.
    Drawable drawable = ContextCompat.getDrawable(this, resolvedConfig.headerSet.backgroundRes);
    inlined.recyclerView.setBackground(drawable);
    AppResources headerConfig = this.offerConfig;
    Intrinsics.checkNotNull(headerConfig);
    // Horizontal padding is optional, and without paddingRes the layout's own padding stays.
    // Example: a 16dp dimension at density 2.0 becomes 32 pixels on the left and right, and top
    // and bottom are set to 0.
    if (headerConfig.headerSet.paddingRes != null) {
      Resources resources = this.getResources();
      Integer padding;
      if (resources != null) {
        AppResources paddingConfig = this.offerConfig;
        Intrinsics.checkNotNull(paddingConfig);
        Integer id = paddingConfig.headerSet.paddingRes;
        Intrinsics.checkNotNull(id);
        padding = resources.getDimensionPixelSize(id);
      } else {
        padding = null;
      }
      RecyclerBaseBinding paddedBinding = this.binding;
      if (paddedBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      Intrinsics.checkNotNull(padding);
      int x = padding;
      paddedBinding.recyclerView.setPadding(x, 0, x, 0);
    }

    AppResources adapterConfig = this.offerConfig;
    Intrinsics.checkNotNull(adapterConfig);
    // The adapter is stored in the field and then attached; it receives this activity and the
    // resolved theme.
    OffersAdapter createdAdapter = adapter = new OffersAdapter(this, adapterConfig);
    RecyclerBaseBinding inlined1 = this.binding;
    if (inlined1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    inlined1.recyclerView.setAdapter(createdAdapter);
    // Scrolling to the end of the list shows more offers.
    inlined1.recyclerView.addOnScrollListener(new SearchPaginationListener(this, inlined1.recyclerView.getLayoutManager()));

    final SearchOffersActivity.FinishAction function0 = new SearchOffersActivity.FinishAction();
    OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
    // The callback is registered with this activity as lifecycle owner, so the dispatcher removes
    // it when the activity is destroyed; a back press then runs FinishAction instead of the
    // default handling.
    onBackPressedDispatcher.addCallback(this, new BackPressHandler(function0));
  }

  /**
   * A zero-argument function returning Unit that calls this activity's overridden finish, so
   * leaving by back press also plays the slide-down animation.
   */
  final class FinishAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
      SearchOffersActivity.this.finish();
      return Unit.INSTANCE;
    }

    FinishAction() {
      super(0);
    }
  }
}
