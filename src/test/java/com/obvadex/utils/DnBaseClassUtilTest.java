/*
 * DnBaseClassUtil.getViewModel reads the ViewModel class from a screen's generic type arguments.
 * An activity one level below the class that declares SampleViewModel still gets that class. A
 * fragment that declares the generic BaseViewModel<?> itself gets null.
 */
package com.obvadex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.databinding.ViewDataBinding;

import com.obvadex.base.BaseActivity;
import com.obvadex.base.BaseLazyFragment;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.viewmodel.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DnBaseClassUtilTest {

    /**
     * The concrete ViewModel that the lookup is expected to return.
     */
    public static class SampleViewModel extends BaseViewModel<BaseModel> {
        @Override
        public BaseModel createModel() {
            return new BaseModel();
        }
    }

    /**
     * getLayoutId returns 0 because the screen is only constructed and passed to getViewModel,
     * never launched or inflated.
     */
    public static class ScreenWithModel extends BaseActivity<ViewDataBinding, SampleViewModel> {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void initView() {
        }
    }

    /** A screen one class below the one that names the ViewModel. */
    public static class SubScreen extends ScreenWithModel {
    }

    /**
     * The second type argument is the base class itself, which the lookup answers with null.
     */
    public static class ScreenWithoutModel extends BaseLazyFragment<ViewDataBinding, BaseViewModel<?>> {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void onFragmentFirstVisible() {
        }
    }

    @Test
    public void screenGetsTheViewModelItDeclares() {
        // SubScreen has no type arguments of its own, so the result comes from the class it
        // extends.
        assertEquals(SampleViewModel.class, DnBaseClassUtil.INSTANCE.getViewModel(new SubScreen()));
    }

    @Test
    public void screenDeclaringTheBaseViewModelGetsNone() {
        assertNull(DnBaseClassUtil.INSTANCE.getViewModel(new ScreenWithoutModel()));
    }
}
