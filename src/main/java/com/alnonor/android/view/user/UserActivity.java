/*
 * Hosts the account screen: a container that first shows UserDetailsFragment and swaps in a
 * UserLinksFragment for each nested menu list, keeping earlier levels on the back stack. Both
 * fragments call inflateUserMenuList to turn account menu items into buttons. Choosing a usable
 * action ends the activity with RESULT_OK and an Endpoint in the "action" extra, for the caller
 * that started it with REQUEST_CODE_USER. A UserViewModel scoped to this activity is shared with
 * its fragments and observes the activity lifecycle.
 */
package com.alnonor.android.view.user;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivityUserBinding;
import com.alnonor.android.entities.config.cms.AccountMenu;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.services.Constants;
import com.alnonor.android.view.BaseActivity;
import com.alnonor.android.view.tools.UserMenuButton;
import com.alnonor.android.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserActivity extends BaseActivity {

    private ActivityUserBinding binding;
    private UserViewModel viewModel;

    public static void openUserActivity(Activity activity) {
        Intent intent = new Intent(activity, UserActivity.class);
        // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_USER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entry animation is set before super.onCreate; finish applies the mirrored exit
        // animation.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        super.onCreate(savedInstanceState);
        // The theme comes from the inherited appConfigModel and is applied before the layout is
        // inflated, so the inflated views pick it up.
        setScreenTheme(appConfigModel.getAppConfig().getTheme().getUserMenuTheme());
        // Fragments fetch the view model with ViewModelProviders.of(getActivity()), so they get
        // this same instance; registering it as an observer makes its lifecycle callbacks run.
        viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        getLifecycle().addObserver(viewModel);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_user);
        // On recreation the fragment manager restores the previous stack, so adding the details
        // fragment again would replace whatever level was restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.user_container, new UserDetailsFragment()).commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit animation replaces the default one.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    /**
     * Splits the items in one pass, keeping their order: Action items go to actionsGroup and every
     * other item, List or not, to listsGroup. For example [Action A, List B, Action C] puts
     * buttons A and C in actionsGroup and B in listsGroup. An empty group is hidden and never made
     * visible again here.
     */
    public void inflateUserMenuList(List<AccountMenu.AbstractItem> content, ViewGroup actionsGroup, ViewGroup listsGroup) {
        List<AccountMenu.AbstractItem> actions = new ArrayList<>();
        List<AccountMenu.AbstractItem> lists = new ArrayList<>();

        for (AccountMenu.AbstractItem item : content) {
            if (item instanceof AccountMenu.Action) {
                actions.add(item);
            } else {
                lists.add(item);
            }
        }

        if (actions.isEmpty()) {
            actionsGroup.setVisibility(View.GONE);
        }

        if (lists.isEmpty()) {
            listsGroup.setVisibility(View.GONE);
        }

        for (AccountMenu.AbstractItem item : actions) {
            UserMenuButton button = new UserMenuButton(this, item.getTitle(), item instanceof AccountMenu.List);
            // A click builds an Endpoint from the action's href and JS action and hands it back to
            // the caller.
            button.setOnClickListener(view -> finishActivityAndOpenEndpoint(new Endpoint(((AccountMenu.Action) item).getHref(), ((AccountMenu.Action) item).getJsAction())));
            actionsGroup.addView(button);
        }

        for (AccountMenu.AbstractItem item : lists) {
            UserMenuButton button = new UserMenuButton(this, item.getTitle(), item instanceof AccountMenu.List);
            // Each click pushes a new UserLinksFragment for this item, so nested lists stack one
            // level at a time and back returns to the previous level.
            button.setOnClickListener(view -> {
                Fragment fragment = new UserLinksFragment();
                Bundle bundle = new Bundle();
                // putSerializable accepts the item because AbstractItem is Serializable; the
                // fragment gets its own copy through the arguments.
                bundle.putSerializable(UserLinksFragment.EXTRA_CONTENT, item);
                fragment.setArguments(bundle);
                // The four animations cover enter, exit, pop-enter and pop-exit;
                // commitAllowingStateLoss commits even after the activity saved its state, where
                // commit would throw.
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                        .replace(R.id.user_container, fragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            });
            listsGroup.addView(button);
        }
    }

    private void finishActivityAndOpenEndpoint(Endpoint endpoint) {
        // An endpoint with both an empty JS action and an empty href counts as no target: the
        // click does nothing and the screen stays open. Both getters must return non-null.
        if (endpoint.getJsAction().isEmpty() && endpoint.getHref().isEmpty()) return;

        Intent intent = new Intent();
        intent.putExtra("action", endpoint);
        setResult(RESULT_OK, intent);
        finish();
    }
}
