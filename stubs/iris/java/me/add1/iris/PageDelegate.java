// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.List;

/**
 * A page of the app. It is shown by a DelegateFragment and gets that fragment's lifecycle; it is
 * active while its fragment is resumed, visible to the user and the top page of the activity.
 */
public class PageDelegate {
    private DelegateFragment mFragment;
    private boolean mActive;
    private boolean mFinishing;

    public PageDelegate() {
    }

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void onViewCreated(View view, Bundle savedInstanceState) {
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    protected void onDestroyView() {
    }

    protected void onDestroy() {
    }

    protected void onSaveInstanceState(Bundle outState) {
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /** True when the page used Back itself. */
    public boolean onBackPressed() {
        return false;
    }

    public String getTitle(Context context) {
        return null;
    }

    protected String getOrigin() {
        return null;
    }

    public AppCompatActivity getActivity() {
        return mFragment == null ? null : (AppCompatActivity) mFragment.getActivity();
    }

    public Context getContext() {
        return mFragment == null ? null : mFragment.getContext();
    }

    /** The activity's fragment manager, on which pages are pushed. */
    public FragmentManager getRootFragmentManager() {
        AppCompatActivity activity = getActivity();
        return activity == null ? null : activity.getSupportFragmentManager();
    }

    public FragmentManager getChildFragmentManager() {
        return mFragment.getChildFragmentManager();
    }

    public Lifecycle getLifecycle() {
        return mFragment.getLifecycle();
    }

    public void startActivity(Intent intent) {
        mFragment.startActivity(intent);
    }

    /** The result comes back to this page's onActivityResult. */
    @SuppressWarnings("deprecation")
    public void startActivityForResult(Intent intent, int requestCode) {
        mFragment.startActivityForResult(intent, requestCode);
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public void showToast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        if (getContext() != null) {
            showToast(getString(resId));
        }
    }

    /**
     * Closes this page: pops it off the activity's back stack, or ends an activity without one. A
     * page opened over this one before (or just as) it closes stays; this page then goes when it
     * comes back on top, so Back from that page skips this one.
     */
    public void finish() {
        FragmentManager fm = getRootFragmentManager();
        if (fm == null) {
            return;
        }
        if (fm.getBackStackEntryCount() == 0) {
            getActivity().finish();
            return;
        }
        // After the transactions already asked for, such as the page just opened.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mFragment == null || mFragment.isOnTop()) {
                fm.popBackStack();
            } else {
                mFinishing = true;
            }
        });
    }

    /** True while the page is attached and has its view. */
    public boolean isAlive() {
        return mFragment != null && mFragment.isAdded() && mFragment.getView() != null;
    }

    public boolean isActive() {
        return mActive;
    }

    /**
     * The fragment that shows a PageDelegate.
     */
    public static class DelegateFragment extends Fragment {
        private PageDelegate mDelegate;
        private boolean mResumed;
        private boolean mClosing;
        private final FragmentManager.OnBackStackChangedListener mStackListener = this::updateActive;

        public DelegateFragment() {
        }

        public static DelegateFragment newInstance(PageDelegate delegate) {
            DelegateFragment fragment = new DelegateFragment();
            fragment.mDelegate = delegate;
            return fragment;
        }

        /**
         * Back, as the activity hands it on: a page above this one gets it first and is popped
         * if it does not use it; otherwise this page's delegate gets it.
         */
        public boolean onBackPressed() {
            FragmentManager fm = getParentFragmentManager();
            Fragment top = topPage(fm);
            if (top != null && top != this && fm.getBackStackEntryCount() > 0) {
                DelegateFragment page = findPage(top);
                if (page == null) {
                    fm.popBackStack();
                } else if (!page.mDelegate.onBackPressed()) {
                    page.mDelegate.finish();
                }
                return true;
            }
            return mDelegate != null && mDelegate.onBackPressed();
        }

        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            if (mDelegate != null) {
                mDelegate.mFragment = this;
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(mDelegate != null);
            if (mDelegate != null) {
                mDelegate.onCreate(savedInstanceState);
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return mDelegate == null ? null : mDelegate.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            mDelegate.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            mResumed = true;
            requireActivity().getSupportFragmentManager().addOnBackStackChangedListener(mStackListener);
            updateActive();
        }

        @Override
        public void onPause() {
            super.onPause();
            mResumed = false;
            requireActivity().getSupportFragmentManager().removeOnBackStackChangedListener(mStackListener);
            updateActive();
        }

        @SuppressWarnings("deprecation")
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            updateActive();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            updateActive();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (mDelegate != null) {
                mDelegate.onDestroyView();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (mDelegate != null) {
                mDelegate.onDestroy();
            }
        }

        @Override
        public void onDetach() {
            super.onDetach();
            if (mDelegate != null && mDelegate.mFragment == this) {
                mDelegate.mFragment = null;
            }
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            if (mDelegate != null) {
                mDelegate.onSaveInstanceState(outState);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (mDelegate != null) {
                mDelegate.onActivityResult(requestCode, resultCode, data);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
            super.onCreateOptionsMenu(menu, inflater);
            mDelegate.onCreateOptionsMenu(menu, inflater);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean onOptionsItemSelected(@NonNull MenuItem item) {
            return mDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
        }

        @SuppressWarnings("deprecation")
        private void updateActive() {
            if (mDelegate == null || mDelegate.mFragment != this) {
                return;
            }
            if (mDelegate.mFinishing) {
                // Once: until the pop is done, this page still looks like the top.
                if (isOnTop() && !mClosing) {
                    mClosing = true;
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
                return;
            }
            boolean active = mResumed && getUserVisibleHint() && !isHidden() && getView() != null && isOnTop();
            if (active != mDelegate.mActive) {
                mDelegate.mActive = active;
                if (active) {
                    mDelegate.onActive();
                } else {
                    mDelegate.onInactive();
                }
            }
        }

        /** Whether no other page of the activity covers the one this fragment is in. */
        private boolean isOnTop() {
            Fragment root = this;
            while (root.getParentFragment() != null) {
                root = root.getParentFragment();
            }
            Fragment top = topPage(root.getParentFragmentManager());
            return top == null || top == root;
        }

        /** The last added fragment with a view that is shown. */
        private static Fragment topPage(FragmentManager fm) {
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment f = fragments.get(i);
                if (f.getView() != null && !f.isHidden()) {
                    return f;
                }
            }
            return null;
        }

        /** The DelegateFragment that shows the page of fragment f: f itself or one inside it. */
        private static DelegateFragment findPage(Fragment f) {
            if (f instanceof DelegateFragment) {
                return ((DelegateFragment) f).mDelegate == null ? null : (DelegateFragment) f;
            }
            Fragment top = topPage(f.getChildFragmentManager());
            return top == null ? null : findPage(top);
        }
    }
}
