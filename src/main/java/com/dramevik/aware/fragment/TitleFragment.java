package com.dramevik.aware.fragment;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dramevik.aware.databinding.FragmentTitleBinding;

import java.util.List;

import me.add1.iris.PageDelegate;

/**
 * A page with a title bar: the bar shows the delegate's title and a back arrow, and the delegate's
 * own page fills the rest. Back, by the arrow or the device, goes to the delegate first and then
 * closes this page.
 */
public class TitleFragment extends Fragment {

    private FragmentTitleBinding mBinding;
    private PageDelegate mDelegate;
    private PageDelegate.DelegateFragment mDelegateFragment;
    private Toolbar mToolbar;
    private final FragmentManager.OnBackStackChangedListener mBackStackListener = this::takeActionBarIfOnTop;
    private final OnBackPressedCallback mBackCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (mDelegateFragment != null && mDelegateFragment.onBackPressed()) {
                return;
            }
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack();
                return;
            }
            setEnabled(false);
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            setEnabled(true);
        }
    };

    public static TitleFragment newInstance(PageDelegate delegate) {
        TitleFragment fragment = new TitleFragment();
        fragment.mDelegate = delegate;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentTitleBinding.inflate(inflater, container, false);
        View root = mBinding.getRoot();
        // Opaque and clickable, so the page below neither shows nor takes touches through it.
        TypedArray background = inflater.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        root.setBackground(background.getDrawable(0));
        background.recycle();
        if (root.getBackground() == null) {
            root.setBackgroundColor(Color.WHITE);
        }
        root.setClickable(true);
        mToolbar = mBinding.toolbar;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mDelegate == null) {
            // Recreated by the system without its delegate: there is nothing to show.
            getParentFragmentManager().popBackStack();
            return;
        }
        mToolbar.setTitle(mDelegate.getTitle(requireContext()));
        mToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        takeActionBar();
        getParentFragmentManager().addOnBackStackChangedListener(mBackStackListener);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), mBackCallback);
        mDelegateFragment = PageDelegate.DelegateFragment.newInstance(mDelegate);
        getChildFragmentManager().beginTransaction().replace(mBinding.container.getId(), mDelegateFragment).commitNow();
    }

    /**
     * The delegate's menu items go into this page's bar. Taking the bar resets the arrow's click,
     * so the arrow is wired after it.
     */
    private void takeActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        }
        mToolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }

    /**
     * When the page above is closed, this page's bar becomes the action bar again.
     */
    private void takeActionBarIfOnTop() {
        List<Fragment> fragments = getParentFragmentManager().getFragments();
        if (isAdded() && getView() != null && !fragments.isEmpty() && fragments.get(fragments.size() - 1) == this) {
            takeActionBar();
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onDestroyView() {
        getParentFragmentManager().removeOnBackStackChangedListener(mBackStackListener);
        mDelegateFragment = null;
        super.onDestroyView();
    }
}
