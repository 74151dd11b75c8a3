/*
 * Binds the post detail screen by mapping fourteen view slots from the inflated tree, handing them
 * to the base class, and then coordinating its eight included child bindings, since this layout
 * binds no variables of its own. Invalidation, pending checks, lifecycle owner changes and binding
 * execution are each forwarded to every child in the same fixed order. A 64-bit dirty mask guarded
 * by synchronized(this) records which child reported a whole-object change, with one extra bit for
 * a full invalidation. executeBindings clears the mask and re-executes all children regardless of
 * which bits were set.
 */
package com.dramevik.aware.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramevik.aware.R;

public class DelegatePostDetailBindingImpl extends DelegatePostDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 and 2 are the two inner LinearLayouts, 3 to 10 are
        // included layouts, and 11 to 13 are views found by id. Each setIncludes call names the
        // parent slot, the include tags, the slots they fill and their layout ids. For example,
        // slot 1 holds the six post parts in slots 3 to 8, while the comment input at slot 10 sits
        // directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_comment_input"},
            new int[] {10},
            new int[] {R.layout.layout_comment_input});
        sIncludes.setIncludes(1, 
            new String[] {"holder_post_head", "holder_home_text", "layout_home_image", "layout_home_video", "layout_home_multi", "holder_post_bottom"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.holder_post_head, R.layout.holder_home_text, R.layout.layout_home_image, R.layout.layout_home_video, R.layout.layout_home_multi, R.layout.holder_post_bottom});
        sIncludes.setIncludes(2, 
            new String[] {"delegate_feeds"},
            new int[] {9},
            new int[] {R.layout.delegate_feeds});
        // These views are located by resource id rather than by binding tag, and fill slots 11, 12
        // and 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.app_bar, 12);
        sViewsWithIds.put(R.id.comment_view, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public DelegatePostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 14-element array that the private
        // constructor unpacks; the count must agree with the slots named in sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DelegatePostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local fields, one per child binding, matching the ids 0 to 7 handled
        // in onFieldChange. Each cast reads a slot that sIncludes or sViewsWithIds assigned, such
        // as slot 12 for the app bar.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.dramevik.aware.databinding.LayoutCommentInputBinding) bindings[10]
            , (com.dramevik.aware.databinding.HolderPostBottomBinding) bindings[8]
            , (com.dramevik.aware.databinding.HolderPostHeadBinding) bindings[3]
            , (com.dramevik.aware.databinding.LayoutHomeImageBinding) bindings[5]
            , (com.dramevik.aware.databinding.LayoutHomeMultiBinding) bindings[7]
            , (com.dramevik.aware.databinding.HolderHomeTextBinding) bindings[4]
            , (com.dramevik.aware.databinding.LayoutHomeVideoBinding) bindings[6]
            , (me.add1.iris.databinding.DelegateFeedsBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Each child is registered as contained in this binding; the two inner LinearLayouts are
        // stored between these calls but get no binding of their own.
        setContainedBinding(this.inputBottom);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag removes the marker used to find this view during mapping.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.postBottom);
        setContainedBinding(this.postHead);
        setContainedBinding(this.postImage);
        setContainedBinding(this.postMulti);
        setContainedBinding(this.postText);
        setContainedBinding(this.postVideo);
        setContainedBinding(this.result);
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last, after every field and child is set, because it touches each child binding and
        // schedules a rebind. It also replaces the all-ones initial mask with the single 0x100
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidation bit. Assigning rather than OR-ing drops any
                // per-child bits, which executeBindings does not read anyway.
                mDirtyFlags = 0x100L;
        }
        postHead.invalidateAll();
        postText.invalidateAll();
        postImage.invalidateAll();
        postVideo.invalidateAll();
        postMulti.invalidateAll();
        postBottom.invalidateAll();
        result.invalidateAll();
        inputBottom.invalidateAll();
        // Schedules one rebind of this binding after all children have been marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, then each child in turn outside it; the first
        // child with pending work ends the search with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (postHead.hasPendingBindings()) {
            return true;
        }
        if (postText.hasPendingBindings()) {
            return true;
        }
        if (postImage.hasPendingBindings()) {
            return true;
        }
        if (postVideo.hasPendingBindings()) {
            return true;
        }
        if (postMulti.hasPendingBindings()) {
            return true;
        }
        if (postBottom.hasPendingBindings()) {
            return true;
        }
        if (result.hasPendingBindings()) {
            return true;
        }
        if (inputBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, yet the method reports true regardless of the id
        // passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call runs first, then each child, so observers in every part of the screen
        // follow the same owner; a null owner is forwarded the same way.
        super.setLifecycleOwner(lifecycleOwner);
        postHead.setLifecycleOwner(lifecycleOwner);
        postText.setLifecycleOwner(lifecycleOwner);
        postImage.setLifecycleOwner(lifecycleOwner);
        postVideo.setLifecycleOwner(lifecycleOwner);
        postMulti.setLifecycleOwner(lifecycleOwner);
        postBottom.setLifecycleOwner(lifecycleOwner);
        result.setLifecycleOwner(lifecycleOwner);
        inputBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child by registration order, which differs from field order: 0 is
        // postVideo, 3 is result and 7 is inputBottom. An unknown id falls through to false,
        // meaning no change is recorded.
        switch (localFieldId) {
            case 0 :
                return onChangePostVideo((com.dramevik.aware.databinding.LayoutHomeVideoBinding) object, fieldId);
            case 1 :
                return onChangePostText((com.dramevik.aware.databinding.HolderHomeTextBinding) object, fieldId);
            case 2 :
                return onChangePostBottom((com.dramevik.aware.databinding.HolderPostBottomBinding) object, fieldId);
            case 3 :
                return onChangeResult((me.add1.iris.databinding.DelegateFeedsBinding) object, fieldId);
            case 4 :
                return onChangePostHead((com.dramevik.aware.databinding.HolderPostHeadBinding) object, fieldId);
            case 5 :
                return onChangePostMulti((com.dramevik.aware.databinding.LayoutHomeMultiBinding) object, fieldId);
            case 6 :
                return onChangePostImage((com.dramevik.aware.databinding.LayoutHomeImageBinding) object, fieldId);
            case 7 :
                return onChangeInputBottom((com.dramevik.aware.databinding.LayoutCommentInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostVideo(com.dramevik.aware.databinding.LayoutHomeVideoBinding PostVideo, int fieldId) {
        // Only a whole-object change (BR._all) sets this child's bit 0x1 and returns true. A
        // change to any single field of the child returns false and leaves the mask alone; the
        // handlers below follow the same pattern with their own bits.
        if (fieldId == me.add1.iris.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostText(com.dramevik.aware.databinding.HolderHomeTextBinding PostText, int fieldId) {
        if (fieldId == me.add1.iris.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostBottom(com.dramevik.aware.databinding.HolderPostBottomBinding PostBottom, int fieldId) {
        if (fieldId == me.add1.iris.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResult(me.add1.iris.databinding.DelegateFeedsBinding Result, int fieldId) {
        if (fieldId == me.add1.iris.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostHead(com.dramevik.aware.databinding.HolderPostHeadBinding PostHead, int fieldId) {
        if (fieldId == me.add1.iris.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostMulti(com.dramevik.aware.databinding.LayoutHomeMultiBinding PostMulti, int fieldId) {
        if (fieldId == me.add1.iris.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostImage(com.dramevik.aware.databinding.LayoutHomeImageBinding PostImage, int fieldId) {
        if (fieldId == me.add1.iris.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputBottom(com.dramevik.aware.databinding.LayoutCommentInputBinding InputBottom, int fieldId) {
        if (fieldId == me.add1.iris.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared before the children run, so a change reported while they execute
        // sets a fresh bit and stays pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Every child is executed whatever bits were set; executeBindingsOn lets each child apply
        // its own pending work.
        executeBindingsOn(postHead);
        executeBindingsOn(postText);
        executeBindingsOn(postImage);
        executeBindingsOn(postVideo);
        executeBindingsOn(postMulti);
        executeBindingsOn(postBottom);
        executeBindingsOn(result);
        executeBindingsOn(inputBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postVideo
        flag 1 (0x2L): postText
        flag 2 (0x4L): postBottom
        flag 3 (0x8L): result
        flag 4 (0x10L): postHead
        flag 5 (0x20L): postMulti
        flag 6 (0x40L): postImage
        flag 7 (0x80L): inputBottom
        flag 8 (0x100L): null
    flag mapping end*/
}
