package com.zalledex.dqjdbtzs.base.recyclerviewbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import m.n0.adapter.entity.MultiItemEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list adapter: rows reach the listeners with their current position; remove and setNewData change the rows. */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {
    static class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TextAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    static class Typed implements MultiItemEntity {
        final int type;

        Typed(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    private static RecyclerView laidOut(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void clicksFollowRemoveAndSetNewData() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        TextAdapter adapter = new TextAdapter(items);
        RecyclerView list = laidOut(adapter);
        List<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((a, view, position) -> clicked.add(a.getData().get(position)));
        adapter.setOnItemLongClickListener((a, view, position) -> clicked.add("long " + position) && false);

        row(list, 1).performClick();
        adapter.remove(0);
        layout(list);
        assertEquals(Arrays.asList("b", "c"), items);
        row(list, 0).performClick();
        assertFalse(row(list, 1).performLongClick());

        adapter.setNewData(new ArrayList<>(Arrays.asList("x")));
        layout(list);
        assertEquals(1, list.getChildCount());
        row(list, 0).performClick();
        assertEquals("x", ((TextView) row(list, 0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals(Arrays.asList("b", "b", "long 1", "x"), clicked);
    }

    @Test
    public void multiItemRowsTakeTheLayoutOfTheirTypeAndHiddenViewsAreGone() {
        BaseMultiItemQuickAdapter<Typed, BaseViewHolder> adapter =
                new BaseMultiItemQuickAdapter<Typed, BaseViewHolder>(Arrays.asList(new Typed(0), new Typed(1))) {
                    {
                        mLayouts = new SparseArray<>();
                        mLayouts.put(0, android.R.layout.simple_list_item_1);
                        mLayouts.put(1, android.R.layout.simple_list_item_2);
                    }

                    @Override
                    protected void convert(BaseViewHolder helper, Typed item) {
                        helper.setVisible(android.R.id.text1, item.type == 0);
                    }
                };
        RecyclerView list = laidOut(adapter);

        assertNull(row(list, 0).findViewById(android.R.id.text2));
        assertNotNull(row(list, 1).findViewById(android.R.id.text2));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(android.R.id.text1).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(android.R.id.text1).getVisibility());
    }
}
