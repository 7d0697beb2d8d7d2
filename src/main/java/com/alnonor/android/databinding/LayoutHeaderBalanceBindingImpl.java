/*
 * Keeps the balance header in step with four inputs: the app state, a balance string, a
 * translation service and the main view model. Setters and change callbacks only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears all
 * bits, recomputes only the expressions whose input bits are set, and writes only the affected
 * views. Observable slots 0 to 3 watch the state and three inner objects; they are re-registered
 * in setAppState and executeBindings so that nested changes reach onFieldChange. Setters and
 * callbacks never set bits 9 to 12; executeBindings adds them to its local copy to pick
 * conditional branches.
 */
package com.alnonor.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.entities.State;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.viewmodel.MainViewModel;

public class LayoutHeaderBalanceBindingImpl extends LayoutHeaderBalanceBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression take slots 11 to 15, after the tagged
        // views in slots 0 to 10, which gives the 16 slots mapBindings is asked for.
        sViewsWithIds.put(R.id.toolbar_content, 11);
        sViewsWithIds.put(R.id.toolbar_menu, 12);
        sViewsWithIds.put(R.id.toolbar_logo, 13);
        sViewsWithIds.put(R.id.toolbar_barrier_buttons, 14);
        sViewsWithIds.put(R.id.toolbar_dim, 15);
    }

    public LayoutHeaderBalanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderBalanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves the observable slots that onFieldChange dispatches on: 0 appState, 1
        // viewModel.showOpenBetsInHeader, 2 appState.userInfo, 3 viewModel.betslipCount. Slot
        // order follows the layout tags, so slot 10 is the session timer and slot 0 is the root
        // toolbar.
        super(bindingComponent, root, 4
            , (com.alnonor.android.customViews.SessionTimerStripView) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.Barrier) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            );
        // Only the tagged views are cleared; toolbarContent, the logo, the menu, the barrier and
        // the dim view were found by id.
        this.sessionTimer.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarDeposit.setTag(null);
        this.toolbarInboxLabel.setTag(null);
        this.toolbarJoin.setTag(null);
        this.toolbarLogin.setTag(null);
        this.toolbarLoginBlock.setTag(null);
        this.toolbarOpenBets.setTag(null);
        this.toolbarOpenBetsLabel.setTag(null);
        this.toolbarUserBlock.setTag(null);
        this.toolbarUsermenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask executeBindings tests on stored inputs, so a full
                // invalidation recomputes and writes all views. Overwriting any pending bits loses
                // nothing, because this bit already covers them.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same property numbers each setter passes to notifyPropertyChanged: 2
        // appState, 8 balance, 6 translationService, 13 viewModel. Any other id returns false and
        // the value is ignored, and a value of the wrong type fails its cast with
        // ClassCastException.
        if (2 == variableId) {
            setAppState((com.alnonor.android.entities.State) variable);
        }
        else if (8 == variableId) {
            setBalance((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setTranslationService((TranslationService) variable);
        }
        else if (13 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppState(@Nullable State AppState) {
        // Moves slot 0 to the new state object so that its property changes arrive in
        // onChangeAppState.
        updateRegistration(0, AppState);
        this.mAppState = AppState;
        synchronized(this) {
            // Bit 0x1 is in the masks for the login blocks, profile button, session timer and
            // inbox label, so replacing the state refreshes all of them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setBalance(@Nullable String Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            // 0x10 is tested only by the 0x110 mask, so a new balance rewrites just the deposit
            // button text and leaves every other view untouched on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            // 0x20 drives the login and join button labels and the translation service handed to
            // the session timer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in the masks for the open-bets button and label, so a new view model rereads
            // both of its observables and re-registers slots 1 and 3.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true reports that the
        // change needs a rebind; false is returned for untracked slots or fields.
        switch (localFieldId) {
            case 0 :
                return onChangeAppState((com.alnonor.android.entities.State) object, fieldId);
            case 1 :
                return onChangeViewModelShowOpenBetsInHeader((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAppStateUserInfo((com.alnonor.android.entities.UserInfo) object, fieldId);
            case 3 :
                return onChangeViewModelBetslipCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // fieldId 0: whole object, 12: cmsConfig, 1: userInfo
    private boolean onChangeAppState(com.alnonor.android.entities.State AppState, int fieldId) {
        // A cmsConfig change sets 0x80, which only the 0x181 masks include, so profile visibility,
        // the login and user blocks and the session timer refresh. A userInfo change reuses the
        // 0x4 bit that the inbox label depends on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-value changes (fieldId 0) count for ObservableBoolean and ObservableInt. 0x2
     * refreshes the open-bets button visibility and the label visibility, while 0x8 in
     * onChangeViewModelBetslipCount refreshes the label text and visibility.
     */
    private boolean onChangeViewModelShowOpenBetsInHeader(android.databinding.ObservableBoolean ViewModelShowOpenBetsInHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same 0x4 bit as onChangeAppState with fieldId 1, so the inbox count and visibility
     * are recomputed whether the userInfo object is replaced or edited.
     */
    private boolean onChangeAppStateUserInfo(com.alnonor.android.entities.UserInfo AppStateUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBetslipCount(android.databinding.ObservableInt ViewModelBetslipCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so every view written in this pass sees the
        // same values even if a setter runs meanwhile.
        com.alnonor.android.entities.State appState = mAppState;
        java.lang.String balance = mBalance;
        com.alnonor.android.services.translations.TranslationService translationService = mTranslationService;
        com.alnonor.android.viewmodel.MainViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelShowOpenBetsInHeader = null;
        boolean appStateIsLoggedIn = false;
        boolean appStateIsLoggedInNot = false;
        android.databinding.ObservableInt viewModelBetslipCount = null;
        int viewModelBetslipCountGet = 0;
        boolean viewModelShowOpenBetsInHeaderGet = false;
        java.lang.String viewModelBetslipCountGetJavaLangStringValueOf = null;
        int appStateUserInfoInboxUnread = 0;
        boolean appStateUserInfoInboxUnreadJavaLangStringValueOfAppStateUserInfoInboxUnreadInt0 = false;
        java.lang.String appStateUserInfoInboxUnreadJavaLangStringValueOfAppStateUserInfoInboxUnread = null;
        boolean appStateUserInfoInboxUnreadJavaLangStringValueOfAppStateUserInfoInboxUnreadInt0showInbox = false;
        boolean appStateCmsConfigGlobalUIConfigurationShowProfileInHeader = false;
        boolean showInbox = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelBetslipCountGetGt0 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelBetslipCountGetGt0viewModelShowOpenBetsInHeaderGet = false;
        java.lang.String translationServiceGetStringMainScreenLoginButtonJavaLangString = null;
        java.lang.String translationServiceGetStringMainScreenRegistrationButtonJavaLangString = null;
        com.alnonor.android.entities.UserInfo appStateUserInfo = null;
        com.alnonor.android.entities.Inbox appStateUserInfoInbox = null;
        com.alnonor.android.entities.config.cms.CmsConfig appStateCmsConfig = null;
        com.alnonor.android.entities.config.cms.GlobalUIConfiguration appStateCmsConfigGlobalUIConfiguration = null;

        // Login state is read only when the state object, its cmsConfig or a full refresh is
        // pending. With a null appState, isLoggedIn stays false and its negation is true, so the
        // two blocks get opposite values.
        if ((dirtyFlags & 0x185L) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                    if (appState != null) {
                        // read appState.loggedIn
                        appStateIsLoggedIn = appState.isLoggedIn();
                    }


                    // read !appState.loggedIn
                    appStateIsLoggedInNot = !appStateIsLoggedIn;
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (appState != null) {
                        // read appState.cmsConfig
                        appStateCmsConfig = appState.getCmsConfig();
                    }


                    // Each link of appState.cmsConfig.globalUIConfiguration is null-checked, so
                    // any missing link leaves showProfileInHeader false.
                    if (appStateCmsConfig != null) {
                        // read appState.cmsConfig.globalUIConfiguration
                        appStateCmsConfigGlobalUIConfiguration = appStateCmsConfig.getGlobalUIConfiguration();
                    }


                    if (appStateCmsConfigGlobalUIConfiguration != null) {
                        // read appState.cmsConfig.globalUIConfiguration.showProfileInHeader
                        appStateCmsConfigGlobalUIConfigurationShowProfileInHeader = appStateCmsConfigGlobalUIConfiguration.isShowProfileInHeader();
                    }
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {


            if ((dirtyFlags & 0x105L) != 0) {

                    if (appState != null) {
                        // read appState.userInfo
                        appStateUserInfo = appState.getUserInfo();
                    }
                    // Moves slot 2 to the current userInfo so that edits inside it trigger
                    // onChangeAppStateUserInfo, even after appState swaps in a different object.
                    updateRegistration(2, appStateUserInfo);


                    if (appStateUserInfo != null) {
                        // read appState.userInfo.inbox
                        appStateUserInfoInbox = appStateUserInfo.getInbox();
                    }


                    if (appStateUserInfoInbox != null) {
                        // read appState.userInfo.inbox.unread
                        appStateUserInfoInboxUnread = appStateUserInfoInbox.getUnread();
                    }


                    // read String.valueOf(appState.userInfo.inbox.unread)
                    appStateUserInfoInboxUnreadJavaLangStringValueOfAppStateUserInfoInboxUnread = String.valueOf(appStateUserInfoInboxUnread);
            }


            // read appState.userInfo.inbox.unread > (0)
            appStateUserInfoInboxUnreadJavaLangStringValueOfAppStateUserInfoInboxUnreadInt0 = (appStateUserInfoInboxUnread) > (0);
            // The unread test picks which branch bit to add locally. With 3 unread, 3 > 0 adds
            // 0x1000 and showInbox is read below. With 0 unread, 0x800 is added and showInbox
            // stays false, so the label text becomes "0" and the visibility value is false.
            if ((dirtyFlags & 0x105L) != 0) {
                if (appStateUserInfoInboxUnreadJavaLangStringValueOfAppStateUserInfoInboxUnreadInt0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {

                // With a null service both strings stay null, and the login and join buttons
                // receive null text.
                if (translationService != null) {
                    // read translationService.getString("mainScreen_loginButton")
                    translationServiceGetStringMainScreenLoginButtonJavaLangString = translationService.getString("mainScreen_loginButton");
                    // read translationService.getString("mainScreen_registrationButton")
                    translationServiceGetStringMainScreenRegistrationButtonJavaLangString = translationService.getString("mainScreen_registrationButton");
                }
        }
        // 0x14a covers the view model, its two observables and a full refresh. The open-bets flag
        // chooses bit 0x400 (true) or 0x200 (false), which controls the short-circuit evaluation
        // further down.
        if ((dirtyFlags & 0x14aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOpenBetsInHeader
                        viewModelShowOpenBetsInHeader = viewModel.showOpenBetsInHeader;
                    }
                    updateRegistration(1, viewModelShowOpenBetsInHeader);


                    if (viewModelShowOpenBetsInHeader != null) {
                        // read viewModel.showOpenBetsInHeader.get()
                        viewModelShowOpenBetsInHeaderGet = viewModelShowOpenBetsInHeader.get();
                    }
                if((dirtyFlags & 0x14aL) != 0) {
                    if(viewModelShowOpenBetsInHeaderGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

            // The count text needs only the 0x148 bits, so a change to showOpenBetsInHeader alone
            // does not rewrite it. A null view model or count yields 0 and the text "0".
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.betslipCount
                        viewModelBetslipCount = viewModel.betslipCount;
                    }
                    updateRegistration(3, viewModelBetslipCount);


                    if (viewModelBetslipCount != null) {
                        // read viewModel.betslipCount.get()
                        viewModelBetslipCountGet = viewModelBetslipCount.get();
                    }


                    // read String.valueOf(viewModel.betslipCount.get())
                    viewModelBetslipCountGetJavaLangStringValueOf = String.valueOf(viewModelBetslipCountGet);
            }
        }
        // Runs only on the true side of the unread > 0 conditional, so showInbox is fetched only
        // when it can affect the result.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (appState != null) {
                    // read appState.cmsConfig
                    appStateCmsConfig = appState.getCmsConfig();
                }


                if (appStateCmsConfig != null) {
                    // read appState.cmsConfig.globalUIConfiguration
                    appStateCmsConfigGlobalUIConfiguration = appStateCmsConfig.getGlobalUIConfiguration();
                }


                if (appStateCmsConfigGlobalUIConfiguration != null) {
                    // read appState.cmsConfig.globalUIConfiguration.showInbox
                    showInbox = appStateCmsConfigGlobalUIConfiguration.isShowInbox();
                }
        }
        // Evaluates the right side of the && only when showOpenBetsInHeader is true, and
        // re-registers slot 3 here as well. If the count object is null, it falls back to the
        // value read in the 0x148 block, which is 0 when nothing was read.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.betslipCount
                    viewModelBetslipCount = viewModel.betslipCount;
                }
                updateRegistration(3, viewModelBetslipCount);


                // read viewModel.betslipCount.get() > (0)
                androidDatabindingViewDataBindingSafeUnboxViewModelBetslipCountGetGt0 = (viewModelBetslipCount != null ? viewModelBetslipCount.get() : viewModelBetslipCountGet) > (0);
        }

        // Example: flag true and count 2 give 2 > 0, so the result is true. With the flag false,
        // the 0x400 block is skipped, the comparison stays false and the result is false whatever
        // the count.
        if ((dirtyFlags & 0x14aL) != 0) {

                // read viewModel.showOpenBetsInHeader.get() && (viewModel.betslipCount.get() > (0))
                androidDatabindingViewDataBindingSafeUnboxViewModelBetslipCountGetGt0viewModelShowOpenBetsInHeaderGet = (androidDatabindingViewDataBindingSafeUnboxViewModelBetslipCountGetGt0) && (viewModelShowOpenBetsInHeaderGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {

                // read appState.userInfo.inbox.unread > (0) ? showInbox : false
                appStateUserInfoInboxUnreadJavaLangStringValueOfAppStateUserInfoInboxUnreadInt0showInbox = ((appStateUserInfoInboxUnreadJavaLangStringValueOfAppStateUserInfoInboxUnreadInt0) ? (showInbox) : (false));
        }
        // View writes follow, each guarded by the mask of the inputs it depends on, so only views
        // whose inputs changed are touched.
        if ((dirtyFlags & 0x181L) != 0) {

            this.sessionTimer.setAppState(appState);
            com.alnonor.android.view.tools.BindingTools.setVisibility(this.toolbarUsermenu, appStateCmsConfigGlobalUIConfigurationShowProfileInHeader);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.sessionTimer.setTranslationService(translationService);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarJoin, translationServiceGetStringMainScreenRegistrationButtonJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarLogin, translationServiceGetStringMainScreenLoginButtonJavaLangString);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarDeposit, balance);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarInboxLabel, appStateUserInfoInboxUnreadJavaLangStringValueOfAppStateUserInfoInboxUnread);
            com.alnonor.android.view.tools.BindingTools.setVisibility(this.toolbarInboxLabel, appStateUserInfoInboxUnreadJavaLangStringValueOfAppStateUserInfoInboxUnreadInt0showInbox);
        }
        // The two blocks always receive opposite boolean values, one from isLoggedIn and one from
        // its negation.
        if ((dirtyFlags & 0x181L) != 0) {

            com.alnonor.android.view.tools.BindingTools.setVisibility(this.toolbarLoginBlock, appStateIsLoggedInNot);
            com.alnonor.android.view.tools.BindingTools.setVisibility(this.toolbarUserBlock, appStateIsLoggedIn);
        }
        // The open-bets button depends only on the flag, while its label also needs a positive
        // count (the 0x14a block below).
        if ((dirtyFlags & 0x142L) != 0) {

            com.alnonor.android.view.tools.BindingTools.setVisibility(this.toolbarOpenBets, viewModelShowOpenBetsInHeaderGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarOpenBetsLabel, viewModelBetslipCountGetJavaLangStringValueOf);
        }
        if ((dirtyFlags & 0x14aL) != 0) {

            com.alnonor.android.view.tools.BindingTools.setVisibility(this.toolbarOpenBetsLabel, androidDatabindingViewDataBindingSafeUnboxViewModelBetslipCountGetGt0viewModelShowOpenBetsInHeaderGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appState
        flag 1 (0x2L): viewModel.showOpenBetsInHeader
        flag 2 (0x4L): appState.userInfo
        flag 3 (0x8L): viewModel.betslipCount
        flag 4 (0x10L): balance
        flag 5 (0x20L): translationService
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): appState.cmsConfig
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.showOpenBetsInHeader.get() is false
        flag 10 (0x400L): viewModel.showOpenBetsInHeader.get() is true
        flag 11 (0x800L): appState.userInfo.inbox.unread > (0) is false
        flag 12 (0x1000L): appState.userInfo.inbox.unread > (0) is true
    flag mapping end*/
}
