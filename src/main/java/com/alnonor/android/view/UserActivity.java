/*
 * Hosts the account menu. onCreate applies the configured user-menu theme, attaches UserViewModel
 * as a lifecycle observer and places UserDetailsFragment in the container. inflateUserMenuList
 * splits menu items into actions and lists, adds one button per item to the matching container,
 * and hides a container that receives none. An action button closes the activity with RESULT_OK
 * and the chosen Endpoint as the "action" extra. A list button pushes UserLinksFragment onto the
 * back stack.
 */
package com.alnonor.android.view;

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
import com.alnonor.android.view.tools.UserMenuButton;
import com.alnonor.android.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserActivity extends BaseActivity {
	private UserViewModel viewModel;
	private ActivityUserBinding binding;

	/**
	 * The caller gets the result under request code 2. REORDER_TO_FRONT brings an existing
	 * instance forward instead of stacking a new one.
	 */
	public static void openUserActivity(Activity context) {
		Intent intent = new Intent(context, UserActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		context.startActivityForResult(intent, 2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
		super.onCreate(savedInstanceState);

		// appConfigModel is inherited from BaseActivity and is read only after super.onCreate has
		// run.
		setScreenTheme(appConfigModel.getAppConfig().getTheme().getUserMenuTheme());

		viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
		getLifecycle().addObserver(viewModel);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_user);
		getSupportFragmentManager().beginTransaction().replace(R.id.user_container, new UserDetailsFragment()).commit();
	}

	@Override
	public void finish() {
		// Every exit path, including finishActivityAndOpenEndpoint, goes through here and gets the
		// reverse slide of the opening animation.
		super.finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

	public void inflateUserMenuList(List<AccountMenu.AbstractItem> items, ViewGroup navContainer, ViewGroup linkContainer) {
		List<AccountMenu.AbstractItem> actions = new ArrayList<>();
		List<AccountMenu.AbstractItem> lists = new ArrayList<>();

		// Anything that is not an Action, whatever its subclass, is treated as a list entry.
		for (AccountMenu.AbstractItem item : items) {
			if (item instanceof AccountMenu.Action) {
				actions.add(item);
			} else {
				lists.add(item);
			}
		}
		if (actions.isEmpty()) {
			navContainer.setVisibility(View.GONE);
		}
		if (lists.isEmpty()) {
			linkContainer.setVisibility(View.GONE);
		}

		for (AccountMenu.AbstractItem action : actions) {
			UserMenuButton menuItem = new UserMenuButton(this, action.getTitle(), action instanceof AccountMenu.List);
			menuItem.setOnClickListener(v -> {
				// The cast holds because only Action instances were put into actions.
				AccountMenu.Action item = (AccountMenu.Action) action;
				finishActivityAndOpenEndpoint(new Endpoint(item.getHref(), item.getJsAction()));
			});

			navContainer.addView(menuItem);
		}

		for (AccountMenu.AbstractItem item : lists) {
			UserMenuButton menuItem = new UserMenuButton(this, item.getTitle(), item instanceof AccountMenu.List);
			menuItem.setOnClickListener(v -> {
				Fragment fragment = new UserLinksFragment();
				Bundle bundle = new Bundle();
				// UserLinksFragment receives the whole menu item as a Serializable under the key
				// "content".
				bundle.putSerializable("content", item);
				fragment.setArguments(bundle);
				// Enter and exit slides run forwards on push; the pop pair mirrors them when the
				// back stack is unwound.
				getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
						R.anim.slide_in_from_left, R.anim.slide_out_to_right)
										  .replace(R.id.user_container, fragment)
										  .addToBackStack(null)
										  .commit();
			});

			linkContainer.addView(menuItem);
		}
	}

	private void finishActivityAndOpenEndpoint(Endpoint action) {
		// An endpoint with both href and JS action empty does nothing and the menu stays open. If
		// either is non-empty, the endpoint is returned to the caller.
		if (action.getJsAction().isEmpty() && action.getHref().isEmpty()) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("action", action);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
