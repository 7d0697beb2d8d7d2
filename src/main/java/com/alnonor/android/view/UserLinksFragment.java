/*
 * Shows one account submenu, an AccountMenu.List passed in the fragment arguments, by handing its
 * items to the host UserActivity and showing its title in the toolbar.
 */
package com.alnonor.android.view;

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
     * Key under which the caller must store a serializable AccountMenu.List in the arguments
     * before the fragment is shown.
     */
    public static final String EXTRA_CONTENT = "content";

    private FragmentUserLinksBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_links, container, false);

        // With no arguments, or nothing under EXTRA_CONTENT, this line or the next throws a
        // NullPointerException.
        AccountMenu.List list = (AccountMenu.List) getArguments().getSerializable(EXTRA_CONTENT);

        ((UserActivity) getActivity()).inflateUserMenuList(list.getItems(), binding.userButtonsActions, binding.userButtonsLists);

        binding.userToolbar.toolbarTitle.setText(list.getTitle());
        // Unlike the account screen, back only pops this fragment off the back stack and leaves
        // the activity running.
        binding.userToolbar.toolbarBack.setOnClickListener(view -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });

        return binding.getRoot();
    }
}
