/*
 * Shows one nested account menu list: it reads the List from its arguments, titles the toolbar
 * with it and renders its items through the host UserActivity. Nested lists therefore open further
 * UserLinksFragments, and back pops one level.
 */
package com.alnonor.android.view.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.android.R;
import com.alnonor.android.databinding.FragmentUserLinksBinding;
import com.alnonor.android.entities.config.cms.AccountMenu;

public class UserLinksFragment extends Fragment {

    /**
     * Argument key under which UserActivity stores the serialized menu item.
     */
    public static final String EXTRA_CONTENT = "content";

    private FragmentUserLinksBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_links, container, false);
        // The argument must be an AccountMenu.List; the cast throws for any other item type.
        AccountMenu.List content = (AccountMenu.List) getArguments().getSerializable(EXTRA_CONTENT);

        ((UserActivity) getActivity()).inflateUserMenuList(content.getItems(), binding.userButtonsActions, binding.userButtonsLists);

        binding.userToolbar.toolbarTitle.setText(content.getTitle());
        // Pops this level off the back stack instead of finishing the activity.
        binding.userToolbar.toolbarBack.setOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
        return binding.getRoot();
    }
}
