/*
 * Keeps the user details views in step with a UserViewModel and a TranslationService. Setters and
 * change callbacks set bits in mDirtyFlags, and executeBindings later takes and clears those bits.
 * It reads only the inputs whose bits are set and writes the results to buttons and text views
 * through BindingTools and TextViewBindingAdapter. Translated titles, view model values and single
 * UserInfo counts each refresh on their own, so a change in one does not redo the others. The
 * included header binding userToolbar is invalidated, checked and bound together with this
 * binding, while bit changes happen under the object's lock and view writes outside it.
 */
package com.alnonor.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonor.android.BR;
import com.alnonor.android.R;
import com.alnonor.android.entities.Inbox;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.services.translations.TranslationService;
import com.alnonor.android.view.tools.BindingTools;
import com.alnonor.android.viewmodel.UserViewModel;

public class FragmentUserDetailsBindingImpl extends FragmentUserDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots are used, and the root in slot 0 includes layout_header_title,
        // whose binding fills slot 12 and becomes userToolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_title"},
            new int[] {12},
            new int[] {R.layout.layout_header_title});
        // These views are found by resource id and go to slots 13 to 15, which the constructor
        // passes on as the error text and the two button containers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_error, 13);
        sViewsWithIds.put(R.id.user_buttons_actions, 14);
        sViewsWithIds.put(R.id.user_buttons_lists, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentUserDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a 16-entry array indexed by
        // slot, which the private constructor then unpacks by casting each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentUserDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for the view model's UserInfo and 1 for
        // the toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.alnonor.android.view.tools.UserMenuButton) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.alnonor.android.view.tools.UserMenuButton) bindings[10]
            , (com.alnonor.android.view.tools.UserMenuButton) bindings[7]
            , (com.alnonor.android.view.tools.UserMenuButton) bindings[8]
            , (com.alnonor.android.view.tools.UserMenuButton) bindings[5]
            , (android.widget.Button) bindings[11]
            , (com.alnonor.android.view.tools.UserMenuButton) bindings[4]
            , (com.alnonor.android.view.tools.UserMenuButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.alnonor.android.databinding.LayoutHeaderTitleBinding) bindings[12]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags are reset only on views that get values below; the error text and the two
        // containers keep theirs.
        this.mboundView0.setTag(null);
        this.userBalance.setTag(null);
        this.userDeposit.setTag(null);
        this.userFeedback.setTag(null);
        this.userFreeBets.setTag(null);
        this.userFreeSpins.setTag(null);
        this.userInbox.setTag(null);
        this.userLogout.setTag(null);
        this.userOpenBets.setTag(null);
        this.userPreferences.setTag(null);
        this.userSubtitle.setTag(null);
        this.userTitle.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every view is written once even before any variable is
        // set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask tested in executeBindings (0x44, 0x49, 0x59, 0x69,
                // 0x79), so the next bind runs all branches.
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its own flags, so it needs its own invalidation.
        userToolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any bit set or the included toolbar still has work
        // of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 13 are the same ids the two setters notify; any other id is reported back as
        // not handled.
        if (6 == variableId) {
            setTranslationService((TranslationService) variable);
        }
        else if (13 == variableId) {
            setViewModel((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTranslationService(@Nullable TranslationService TranslationService) {
        this.mTranslationService = TranslationService;
        synchronized(this) {
            // 0x4 falls only in mask 0x44, so a new translation service rewrites the titles
            // without re-reading the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in masks 0x49, 0x59, 0x69 and 0x79, so a new view model refreshes every
            // view model and UserInfo value and re-registers the UserInfo listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered observable reports a change; the local field id picks the
        // handler, and true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((com.alnonor.android.entities.UserInfo) object, fieldId);
            case 1 :
                return onChangeUserToolbar((com.alnonor.android.databinding.LayoutHeaderTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(com.alnonor.android.entities.UserInfo ViewModelUserInfo, int fieldId) {
        // A whole-object change sets 0x1, which reaches every UserInfo branch. Field 3 sets 0x10,
        // which only mask 0x59 (open bets) contains, and field 9 sets 0x20, which only mask 0x69
        // (free bets) contains. Any other field is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserToolbar(com.alnonor.android.databinding.LayoutHeaderTitleBinding UserToolbar, int fieldId) {
        // Only a whole-binding change of the toolbar is recorded, as 0x2; the toolbar's own views
        // are still refreshed by executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TranslationService translationService = mTranslationService;
        UserViewModel viewModel = mViewModel;
        // Each value starts at a default used when its source is null: strings null, counts 0 and
        // visibility flags false.
        java.lang.String inboxButtonText = null;
        java.lang.String freeSpinsTitle = null;
        java.lang.String logoutButtonText = null;
        java.lang.String balanceButtonText = null;
        java.lang.String freeBetsButtonText = null;
        java.lang.String appPreferenceTitle = null;
        java.lang.String sendFeedbackButtonText = null;
        java.lang.String depositButtonTitle = null;
        java.lang.String openBetsButtonText = null;
        boolean viewModelShowFeedback = false;
        java.lang.String viewModelUserMenuTitle = null;
        boolean viewModelShowInbox = false;
        int viewModelUnreadMessagesCount = 0;
        java.lang.String viewModelTotalBalance = null;
        boolean viewModelShowFreeBets = false;
        java.lang.String viewModelUserMenuSubtitle = null;
        boolean viewModelShowFreeSpins = false;
        boolean viewModelUnreadMessagesCountInt0 = false;
        UserInfo viewModelUserInfo = null;
        java.lang.Integer userInfoFreeSpinsCount = null;
        Inbox userInfoInbox = null;
        java.lang.String userInfoFreeSpinsCountToString = null;
        int userInfoInboxUnread = 0;
        boolean userInfoInboxUnreadInt0 = false;
        java.lang.String viewModelUserInfoFreeBetsCountToString = null;
        int userInfoOpenBetsCount = 0;
        java.lang.String userInfoOpenBetsCountString = null;

        // Mask 0x44 is a new translation service or a full invalidation.
        if ((dirtyFlags & 0x44L) != 0) {

                // With no service, every title stays null and is still written to the views below.
                if (translationService != null) {
                    inboxButtonText = translationService.getString("userScreen_inboxButtonText");
                    freeSpinsTitle = translationService.getString("userScreen_freeSpinsTitle");
                    logoutButtonText = translationService.getString("userScreen_logoutButtonText");
                    balanceButtonText = translationService.getString("userScreen_balanceButtonText");
                    freeBetsButtonText = translationService.getString("userScreen_freeBetsButtonText");
                    appPreferenceTitle = translationService.getString("userScreen_appPreferenceTitle");
                    sendFeedbackButtonText = translationService.getString("userScreen_sendFeedbackButtonText");
                    depositButtonTitle = translationService.getString("userScreen_depositButtonTitle");
                    openBetsButtonText = translationService.getString("userScreen_openBetsButtonText");
                }
        }

        // 0x79 joins all view model and UserInfo bits, so this whole block is skipped when only
        // the titles changed.
        if ((dirtyFlags & 0x79L) != 0) {

            // 0x49 is a whole UserInfo change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        viewModelShowFeedback = viewModel.isShowFeedback();
                        viewModelUserMenuTitle = viewModel.getUserMenuTitle();
                        viewModelShowInbox = viewModel.isShowInbox();
                        viewModelUnreadMessagesCount = viewModel.getUnreadMessagesCount();
                        viewModelTotalBalance = viewModel.getTotalBalance();
                        viewModelShowFreeBets = viewModel.isShowFreeBets();
                        viewModelUserMenuSubtitle = viewModel.getUserMenuSubtitle();
                        viewModelShowFreeSpins = viewModel.isShowFreeSpins();
                    }

                    // These bits exist only in the local copy and pick the string built later. For
                    // example, a count of 3 sets 0x200 and later gives "3", while 0 sets 0x400 and
                    // gives an empty string.
                    viewModelUnreadMessagesCountInt0 = viewModelUnreadMessagesCount == 0;
                    // 0x400: no unread messages, 0x200: unread count is shown
                    if(viewModelUnreadMessagesCountInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }

                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // Registering slot 0 on every pass moves the listener to the UserInfo now held by
                // the view model, so onChangeViewModelUserInfo sees changes of the object being
                // shown.
                updateRegistration(0, viewModelUserInfo);

            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModelUserInfo != null) {
                        // read viewModel.userInfo.freeSpinsCount
                        userInfoFreeSpinsCount = viewModelUserInfo.getFreeSpinsCount();
                        // read viewModel.userInfo.inbox
                        userInfoInbox = viewModelUserInfo.getInbox();
                    }

                    // A null freeSpinsCount leaves the free spins text null rather than "0".
                    if (userInfoFreeSpinsCount != null) {
                        // read viewModel.userInfo.freeSpinsCount.toString()
                        userInfoFreeSpinsCountToString = userInfoFreeSpinsCount.toString();
                    }

                    if (userInfoInbox != null) {
                        // read viewModel.userInfo.inbox.unread
                        userInfoInboxUnread = userInfoInbox.getUnread();
                    }

                    // A missing UserInfo or inbox counts as 0 unread and so produces an empty
                    // value.
                    userInfoInboxUnreadInt0 = userInfoInboxUnread == 0;
                    // 0x100: inbox is empty, 0x80: unread count is shown
                    if(userInfoInboxUnreadInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }

            // This also runs on field 9 alone. With no UserInfo the text is "0", unlike free
            // spins, which stay null.
            if ((dirtyFlags & 0x69L) != 0) {
                    // read String.valueOf(viewModel.userInfo.freeBetsCount)
                    viewModelUserInfoFreeBetsCountToString = String.valueOf(viewModelUserInfo != null ? viewModelUserInfo.getFreeBetsCount() : 0);
            }

            // This also runs on field 3 alone, and a missing UserInfo gives "0".
            if ((dirtyFlags & 0x59L) != 0) {

                    if (viewModelUserInfo != null) {
                        // read viewModel.userInfo.openBetsCount
                        userInfoOpenBetsCount = viewModelUserInfo.getOpenBetsCount();
                    }
                    // read String.valueOf(viewModel.userInfo.openBetsCount)
                    userInfoOpenBetsCountString = String.valueOf(userInfoOpenBetsCount);
            }
        }

        // The string form of each count is built only when its branch bit shows the count is not
        // zero.
        java.lang.String viewModelUnreadMessagesCountString = (dirtyFlags & 0x200L) != 0 ? String.valueOf(viewModelUnreadMessagesCount) : null;
        java.lang.String userInfoInboxUnreadString = (dirtyFlags & 0x80L) != 0 ? String.valueOf(userInfoInboxUnread) : null;
        // The inbox value comes from the UserInfo inbox: empty for 0 unread, the number otherwise,
        // and null when the 0x49 bits are clear, in which case it is not written.
        java.lang.String userInboxValue = (dirtyFlags & 0x49L) != 0 ? (userInfoInboxUnreadInt0 ? "" : userInfoInboxUnreadString) : null;
        // The feedback value uses the view model's unread messages count with the same
        // empty-for-zero rule.
        java.lang.String userFeedbackValue = (dirtyFlags & 0x49L) != 0 ? (viewModelUnreadMessagesCountInt0 ? "" : viewModelUnreadMessagesCountString) : null;

        // Titles are written only for 0x44, so they stay in place across view model and UserInfo
        // changes.
        if ((dirtyFlags & 0x44L) != 0) {

            BindingTools.setButtonTitle(this.userBalance, balanceButtonText);
            TextViewBindingAdapter.setText(this.userDeposit, depositButtonTitle);
            BindingTools.setButtonTitle(this.userFeedback, sendFeedbackButtonText);
            BindingTools.setButtonTitle(this.userFreeBets, freeBetsButtonText);
            BindingTools.setButtonTitle(this.userFreeSpins, freeSpinsTitle);
            BindingTools.setButtonTitle(this.userInbox, inboxButtonText);
            TextViewBindingAdapter.setText(this.userLogout, logoutButtonText);
            BindingTools.setButtonTitle(this.userOpenBets, openBetsButtonText);
            BindingTools.setButtonTitle(this.userPreferences, appPreferenceTitle);
        }

        // With a null view model, false goes to every visibility setter, and the balance, title
        // and subtitle go out as null.
        if ((dirtyFlags & 0x49L) != 0) {

            BindingTools.setButtonValue(this.userBalance, viewModelTotalBalance);
            BindingTools.setVisibility(this.userFeedback, viewModelShowFeedback);
            BindingTools.setButtonValue(this.userFeedback, userFeedbackValue);
            BindingTools.setVisibility(this.userFreeBets, viewModelShowFreeBets);
            BindingTools.setVisibility(this.userFreeSpins, viewModelShowFreeSpins);
            BindingTools.setVisibility(this.userInbox, viewModelShowInbox);
            TextViewBindingAdapter.setText(this.userSubtitle, viewModelUserMenuSubtitle);
            TextViewBindingAdapter.setText(this.userTitle, viewModelUserMenuTitle);
        }

        if ((dirtyFlags & 0x69L) != 0) {

            BindingTools.setButtonValue(this.userFreeBets, viewModelUserInfoFreeBetsCountToString);
        }

        if ((dirtyFlags & 0x49L) != 0) {

            BindingTools.setButtonValue(this.userFreeSpins, userInfoFreeSpinsCountToString);
            BindingTools.setButtonValue(this.userInbox, userInboxValue);
        }

        if ((dirtyFlags & 0x59L) != 0) {

            BindingTools.setButtonValue(this.userOpenBets, userInfoOpenBetsCountString);
        }
        // The included toolbar is bound last in the same pass, whatever this binding's flags were.
        executeBindingsOn(userToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
