/*
 * Keeps the main screen's views in step with a main view model, an app state object and a
 * translation service. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the same lock, reads just the
 * values whose bits are set, and pushes them into the bottom menu and the two included layouts: a
 * toolbar with a balance, and a maintenance panel. The included bindings are invalidated and
 * checked for pending work together with this one. They are executed at the end of each pass,
 * after their inputs have been set.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.view.tools.BindingTools;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 11 slots, matching the count passed to mapBindings; under root slot 0, the
        // header balance layout fills slot 2 and the maintenance layout fills slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_balance", "layout_maintenance"},
            new int[] {2, 3},
            new int[] {com.alnonor.android.R.layout.layout_header_balance,
                com.alnonor.android.R.layout.layout_maintenance});
        // Views found by id fill slots 4 to 10; slot 1 (the bottom menu) is not listed here and is
        // reached through its view tag, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_webview, 4);
        sViewsWithIds.put(R.id.grp_loading, 5);
        sViewsWithIds.put(R.id.main_splash, 6);
        sViewsWithIds.put(R.id.main_splash_image, 7);
        sViewsWithIds.put(R.id.main_splash_logo, 8);
        sViewsWithIds.put(R.id.main_splash_progress, 9);
        sViewsWithIds.put(R.id.main_fullscreen, 10);
    }
    /**
     * -1L starts with every bit set, but the constructor's invalidateAll overwrites it with 0x200
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the 11 views or included
        // bindings by slot, which the private constructor then casts in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching slots 0 to 6 handled in
        // onFieldChange; slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 7
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.alnonor.android.view.custom.BottomMenu) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (com.alnonor.android.databinding.LayoutMaintenanceBinding) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (com.alnonor.android.databinding.LayoutHeaderBalanceBinding) bindings[2]
            , (com.alnonor.android.view.tools.PlatformWebView) bindings[4]
            );
        this.clActivityMain.setTag(null);
        this.mainBottomMenu.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit; every mask tested in executeBindings includes it,
                // so the next pass re-reads and re-applies all values.
                mDirtyFlags = 0x200L;
        }
        // Included bindings are invalidated too, because their views are refreshed through
        // executeBindingsOn at the end of this binding's pass.
        mainToolbar.invalidateAll();
        mainMaintenance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here, since both are executed
        // from this binding.
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        if (mainMaintenance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so callers can tell this layout has no such variable;
        // each id checked here is the one the matching setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (2 == variableId) {
            setAppState((com.alnonor.android.entities.State) variable);
        }
        else if (6 == variableId) {
            setTranslationService((com.alnonor.android.services.translations.TranslationService) variable);
        }
        else if (13 == variableId) {
            setViewModel((com.alnonor.android.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppState(@Nullable com.alnonor.android.entities.State AppState) {
        // Only the app state is registered as an observed object here, as local field 3. Changes
        // inside it reach onChangeAppState and set the same 0x8 bit as this setter, while the view
        // model's observables are registered one by one in executeBindings.
        updateRegistration(3, AppState);
        this.mAppState = AppState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTranslationService(@Nullable com.alnonor.android.services.translations.TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            // 0x80 is tested only by the 0x280 mask, so a new service is pushed to both included
            // layouts without re-reading any view model field.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.alnonor.android.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of the 0x301, 0x302, 0x304 and 0x310 masks, so a new view model makes
            // the next pass re-read and re-register all four of its observable fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; true reports the change as
        // relevant to this binding, and any slot not listed returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSplashScreen((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowBottomMenu((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowUnderMaintenance((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAppState((com.alnonor.android.entities.State) object, fieldId);
            case 4 :
                return onChangeViewModelBalance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMainMaintenance((com.alnonor.android.databinding.LayoutMaintenanceBinding) object, fieldId);
            case 6 :
                return onChangeMainToolbar((com.alnonor.android.databinding.LayoutHeaderBalanceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSplashScreen(android.databinding.ObservableBoolean ViewModelShowSplashScreen, int fieldId) {
        // Only fieldId 0 counts as a change, here and in the sibling handlers below; any other
        // property id on the observable is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBottomMenu(android.databinding.ObservableBoolean ViewModelShowBottomMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUnderMaintenance(android.databinding.ObservableBoolean ViewModelShowUnderMaintenance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppState(com.alnonor.android.entities.State AppState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(android.databinding.ObservableField<java.lang.String> ViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainMaintenance(com.alnonor.android.databinding.LayoutMaintenanceBinding MainMaintenance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainToolbar(com.alnonor.android.databinding.LayoutHeaderBalanceBinding MainToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside one lock means a setter that runs during the
            // pass sets fresh bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnonor.android.entities.State appState = mAppState;
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        // These defaults, false and null, are what reach the views when the view model or one of
        // its fields is null.
        boolean viewModelShowSplashScreenGet = false;
        boolean viewModelShowBottomMenuGet = false;
        com.alnonor.android.viewmodel.MainViewModel viewModel = mViewModel;
        boolean viewModelShowUnderMaintenanceGet = false;
        java.lang.String viewModelBalanceGet = null;

        // 0x317 is the union of the four field masks below. For example, a balance change sets
        // only 0x10, so 0x10 & 0x317 is nonzero, but of the inner blocks only the 0x310 one runs.
        if ((dirtyFlags & 0x317L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                android.databinding.ObservableBoolean viewModelShowSplashScreen = null;
                if (viewModel != null) {
                    // read viewModel.showSplashScreen
                    viewModelShowSplashScreen = viewModel.showSplashScreen;
                }
                // Registering again on every read moves the listener to whichever observable the
                // current view model holds, or to null when there is none. As a result, a replaced
                // view model's old field no longer triggers rebinds.
                updateRegistration(0, viewModelShowSplashScreen);
                if (viewModelShowSplashScreen != null) {
                    viewModelShowSplashScreenGet = viewModelShowSplashScreen.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                android.databinding.ObservableBoolean viewModelShowBottomMenu = null;
                if (viewModel != null) {
                    // read viewModel.showBottomMenu
                    viewModelShowBottomMenu = viewModel.showBottomMenu;
                }
                updateRegistration(1, viewModelShowBottomMenu);
                if (viewModelShowBottomMenu != null) {
                    viewModelShowBottomMenuGet = viewModelShowBottomMenu.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                android.databinding.ObservableBoolean viewModelShowUnderMaintenance = null;
                if (viewModel != null) {
                    // read viewModel.showUnderMaintenance
                    viewModelShowUnderMaintenance = viewModel.showUnderMaintenance;
                }
                updateRegistration(2, viewModelShowUnderMaintenance);
                if (viewModelShowUnderMaintenance != null) {
                    viewModelShowUnderMaintenanceGet = viewModelShowUnderMaintenance.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelBalance = null;
                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.balance;
                }
                updateRegistration(4, viewModelBalance);
                if (viewModelBalance != null) {
                    viewModelBalanceGet = viewModelBalance.get();
                }
            }
        }

        // Each view update uses the same mask as the read that produced its value, so only targets
        // whose inputs changed are touched.
        if ((dirtyFlags & 0x302L) != 0) {
            BindingTools.setVisibility(this.mainBottomMenu, viewModelShowBottomMenuGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The splash flag drives the maintenance panel's progress display rather than a view
            // in this layout.
            this.mainMaintenance.setShowProgress(viewModelShowSplashScreenGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.mainMaintenance.setShowUnderMaintenance(viewModelShowUnderMaintenanceGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // 0x280 fires on a new translation service or a full refresh, and both included
            // layouts receive the same instance.
            this.mainMaintenance.setTranslationService(translationService);
            this.mainToolbar.setTranslationService(translationService);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // 0x208 fires on a new app state, on a change reported by the registered app state, or
            // on a full refresh.
            this.mainToolbar.setAppState(appState);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.mainToolbar.setBalance(viewModelBalanceGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The toolbar receives the whole view model whenever it is replaced, in addition to
            // the balance string extracted above.
            this.mainToolbar.setViewModel(viewModel);
        }
        // The included bindings run after all their inputs were set above, so they render with
        // this pass's values.
        executeBindingsOn(mainToolbar);
        executeBindingsOn(mainMaintenance);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showSplashScreen
        flag 1 (0x2L): viewModel.showBottomMenu
        flag 2 (0x4L): viewModel.showUnderMaintenance
        flag 3 (0x8L): appState
        flag 4 (0x10L): viewModel.balance
        flag 5 (0x20L): mainMaintenance
        flag 6 (0x40L): mainToolbar
        flag 7 (0x80L): translationService
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
