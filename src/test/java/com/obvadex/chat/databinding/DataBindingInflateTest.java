/*
 * Inflates the hot list row through DataBindingUtil and checks three things: the generated field
 * is the view found by id, the root maps back to the same binding, and setting the title puts that
 * text into the root's second child.
 */
package com.obvadex.chat.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obvadex.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingInflateTest {
    @Test
    public void hotListItemInflatesMapsItsViewsAndBindsTheTitle() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        HotListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.hot_list_item, null, false);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.hot_icon), binding.hotIcon);
        // HotListAdapter reads the binding back from the row view.
        assertSame(binding, DataBindingUtil.getBinding(root));
        binding.setTitle("weather");
        // Variable changes are applied later; executePendingBindings runs them now so the text can
        // be read at once.
        binding.executePendingBindings();
        TextView title = (TextView) ((ViewGroup) root).getChildAt(1);
        assertEquals("weather", title.getText().toString());
    }
}
