/*
 * A filter panel with three multi-select tag groups (activity, machine, industry) that reports the
 * chosen ids when its confirm button is pressed. setData fills each group from a ScreenResponse,
 * gives it its own TagAdapter, and starts it with position 0 as the only selection; a hidden empty
 * group keeps no selection. Every selection change is copied into the group's mSel list through
 * setSelTypeResponses, and those lists are the shared state that the reset and confirm handlers
 * set up in init read and write. Position 0 is exclusive within a group: it comes back when a
 * group would be left with nothing, and it is dropped when other tags are picked next to it. Reset
 * does nothing for a group until setData has filled it, and confirm does nothing until setCallBack
 * has been given a callback.
 */
package cn.zennolor.prosystem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.data.response.ScreenResponse;
import cn.zennolor.prosystem.data.response.TypeResponse;

import com.ralnoria.common.util.CommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 筛选多选view
 */
public class ScreenViewMultiple extends LinearLayout {
    /**
     * Receives the three id lists when confirm is pressed; while it is null the confirm handler
     * returns at once.
     */
    private CallBack mCallBack;
    private View layoutActivity;
    private TagFlowLayout layoutTagFlowActivity;
    private View layoutMachine;
    private TagFlowLayout layoutTagFlowMachine;
    private View layoutIndustry;
    private TagFlowLayout layoutTagFlowIndustry;
    private TextView tvReset;
    private TextView tvConfirm;
    /**
     * The adapters stay null until setData sees a non-empty group, which is why the reset handler
     * checks each one for null before using it.
     */
    private TagAdapter<TypeResponse> activityAdapter;
    private TagAdapter<TypeResponse> machineAdapter;
    private TagAdapter<TypeResponse> industryAdapter;
    /**
     * Last value passed to setData; the reset handler reads its lists to find the item at position
     * 0 of each group.
     */
    private ScreenResponse mScreenResponse;

    /**
     * Current selection of each group as items, kept in step with the tag layouts by
     * setSelTypeResponses and turned into ids by the confirm handler.
     */
    private List<TypeResponse> mSelActivityTypeResponses = new ArrayList<>();
    private List<TypeResponse> mSelMachineTypeResponses = new ArrayList<>();
    private List<TypeResponse> mSelIndustryTypeResponses = new ArrayList<>();

    public ScreenViewMultiple(Context context) {
        super(context);
        init(context);
    }

    public ScreenViewMultiple(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScreenViewMultiple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_screen_multiple, this);
        // Giving the root a listener makes it clickable, so taps on empty parts of the panel are
        // consumed instead of reaching views behind it.
        view.setOnClickListener(v -> {
            // 吃点击事件
        });
        layoutActivity = view.findViewById(R.id.layout_activity);
        layoutTagFlowActivity = view.findViewById(R.id.layout_tag_flow_activity);
        layoutMachine = view.findViewById(R.id.layout_machine);
        layoutTagFlowMachine = view.findViewById(R.id.layout_tag_flow_machine);
        layoutIndustry = view.findViewById(R.id.layout_industry);
        layoutTagFlowIndustry = view.findViewById(R.id.layout_tag_flow_industry);
        tvReset = view.findViewById(R.id.tv_reset);
        // Reset only changes the selection state and the checked tags; it does not call the
        // callback, so the caller sees the reset values only after confirm is pressed.
        tvReset.setOnClickListener(v -> {
            if (activityAdapter != null && mScreenResponse != null &&
                    !CommonUtils.isEmpty(mScreenResponse.getActivity())) {
                // 选中第一位
                activityAdapter.setSelectedList(0);
                setSelTypeResponses(mSelActivityTypeResponses, mScreenResponse.getActivity().get(0), null, null);
            }
            if (machineAdapter != null && mScreenResponse != null &&
                    !CommonUtils.isEmpty(mScreenResponse.getMachine())) {
                // 选中第一位
                machineAdapter.setSelectedList(0);
                setSelTypeResponses(mSelMachineTypeResponses, mScreenResponse.getMachine().get(0), null, null);
            }
            if (industryAdapter != null && mScreenResponse != null &&
                    !CommonUtils.isEmpty(mScreenResponse.getIndustry())) {
                // 选中第一位
                industryAdapter.setSelectedList(0);
                setSelTypeResponses(mSelIndustryTypeResponses, mScreenResponse.getIndustry().get(0), null, null);
            }
        });
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            if (mCallBack == null) return;
            List<Long> selActivityIds = new ArrayList<>();
            if (!CommonUtils.isEmpty(mSelActivityTypeResponses)) {
                for (TypeResponse typeResponse : mSelActivityTypeResponses) {
                    // Items whose id is 0 are left out, so a group whose picks have ids 3, 0 and 7
                    // reports [3, 7], and a group with only such an item picked reports an empty
                    // list.
                    if (typeResponse.getId() != 0)
                        selActivityIds.add(typeResponse.getId());
                }
            }
            List<Long> selMachineIds = new ArrayList<>();
            if (!CommonUtils.isEmpty(mSelMachineTypeResponses)) {
                for (TypeResponse typeResponse : mSelMachineTypeResponses) {
                    if (typeResponse.getId() != 0)
                        selMachineIds.add(typeResponse.getId());
                }
            }
            List<Long> selIndustryIds = new ArrayList<>();
            if (!CommonUtils.isEmpty(mSelIndustryTypeResponses)) {
                for (TypeResponse typeResponse : mSelIndustryTypeResponses) {
                    if (typeResponse.getId() != 0)
                        selIndustryIds.add(typeResponse.getId());
                }
            }
            // Each list is newly built on every press and may be empty, but none of them is null.
            mCallBack.confirm(selActivityIds, selMachineIds, selIndustryIds);
        });
    }

    /**
     * screenResponse must not be null. Each non-empty group starts with only position 0 selected;
     * an empty group is hidden with no selection, and keeps any adapter from an earlier call.
     */
    public void setData(ScreenResponse screenResponse) {
        mScreenResponse = screenResponse;
        // An empty group is hidden and its selection cleared, so confirm reports an empty id list
        // for it.
        if (CommonUtils.isEmpty(screenResponse.getActivity())) {
            layoutActivity.setVisibility(GONE);
            mSelActivityTypeResponses.clear();
        } else {
            layoutActivity.setVisibility(VISIBLE);
            // Each tag is item_tag inflated with attachToRoot false, so the tag layout can add it
            // itself; the entry's name is the only data it shows.
            activityAdapter = new TagAdapter<TypeResponse>(screenResponse.getActivity()) {
                @Override
                public View getView(FlowLayout parent, int position, TypeResponse typeResponse) {
                    TextView tv = (TextView) LayoutInflater.from(
                            layoutActivity.getContext()).inflate(R.layout.item_tag,
                            layoutTagFlowActivity, false);
                    tv.setText(typeResponse.getName());
                    return tv;
                }
            };
            // Keeps the group from ever being left with nothing selected, and keeps position 0
            // from being picked next to other tags; for example {} becomes {0}, {0, 2} becomes
            // {2}, and {1, 3} is stored as it is.
            layoutTagFlowActivity.setOnSelectListener(selectPosSet -> {
                if (CommonUtils.isEmpty(selectPosSet)) {
                    // 选中第一个
                    activityAdapter.setSelectedList(0);
                    setSelTypeResponses(mSelActivityTypeResponses, screenResponse.getActivity().get(0), null, null);
                } else if (selectPosSet.size() > 1 && selectPosSet.contains(0)) {
                    // Because selectPosSet is a Set, remove(0) removes the boxed value 0, not an
                    // element at an index.
                    selectPosSet.remove(0);
                    // Pushing the trimmed set back to the adapter makes the layout uncheck
                    // position 0 on screen as well.
                    activityAdapter.setSelectedList(selectPosSet);
                    setSelTypeResponses(mSelActivityTypeResponses, null, selectPosSet, activityAdapter);
                } else {
                    setSelTypeResponses(mSelActivityTypeResponses, null, selectPosSet, activityAdapter);
                }
            });
            /*
             * 点击事件筛选内容中"全部"
             */
            layoutTagFlowActivity.setOnTagClickListener((view, position, parent) -> {
                // A tap on position 0 ends with it as the only selection, which lets it clear the
                // other picks; the select listener alone would instead drop 0 whenever other
                // positions are selected too.
                if (position == 0) {
                    // 选中"全部"
                    activityAdapter.setSelectedList(0);
                    setSelTypeResponses(mSelActivityTypeResponses, screenResponse.getActivity().get(0), null, null);
                }
                return true;
            });
            // 默认选中第一个
            setSelTypeResponses(mSelActivityTypeResponses, screenResponse.getActivity().get(0), null, null);
            // The preselection is set on the adapter before setAdapter, so the layout shows
            // position 0 checked when it first builds the tags.
            activityAdapter.setSelectedList(0);
            layoutTagFlowActivity.setAdapter(activityAdapter);
        }
        if (CommonUtils.isEmpty(screenResponse.getMachine())) {
            layoutMachine.setVisibility(GONE);
            mSelMachineTypeResponses.clear();
        } else {
            layoutMachine.setVisibility(VISIBLE);
            // Same rules as the activity group, applied to the machine list, its adapter and
            // mSelMachineTypeResponses.
            machineAdapter = new TagAdapter<TypeResponse>(screenResponse.getMachine()) {
                @Override
                public View getView(FlowLayout parent, int position, TypeResponse typeResponse) {
                    TextView tv = (TextView) LayoutInflater.from(
                            layoutActivity.getContext()).inflate(R.layout.item_tag,
                            layoutTagFlowMachine, false);
                    tv.setText(typeResponse.getName());
                    return tv;
                }
            };
            layoutTagFlowMachine.setOnSelectListener(selectPosSet -> {
                if (CommonUtils.isEmpty(selectPosSet)) {
                    // 选中第一个
                    machineAdapter.setSelectedList(0);
                    setSelTypeResponses(mSelMachineTypeResponses, screenResponse.getMachine().get(0), null, null);
                } else if (selectPosSet.size() > 1 && selectPosSet.contains(0)) {
                    selectPosSet.remove(0);
                    machineAdapter.setSelectedList(selectPosSet);
                    setSelTypeResponses(mSelMachineTypeResponses, null, selectPosSet, machineAdapter);
                } else {
                    setSelTypeResponses(mSelMachineTypeResponses, null, selectPosSet, machineAdapter);
                }
            });
            /*
             * 点击事件筛选内容中"全部"
             */
            layoutTagFlowMachine.setOnTagClickListener((view, position, parent) -> {
                if (position == 0) {
                    // 选中"全部"
                    machineAdapter.setSelectedList(0);
                    setSelTypeResponses(mSelMachineTypeResponses, screenResponse.getMachine().get(0), null, null);
                }
                return true;
            });
            // 默认选中第一个
            setSelTypeResponses(mSelMachineTypeResponses, screenResponse.getMachine().get(0), null, null);
            machineAdapter.setSelectedList(0);
            layoutTagFlowMachine.setAdapter(machineAdapter);
        }
        if (CommonUtils.isEmpty(screenResponse.getIndustry())) {
            layoutIndustry.setVisibility(GONE);
            mSelIndustryTypeResponses.clear();
        } else {
            layoutIndustry.setVisibility(VISIBLE);
            // Same rules as the activity group, applied to the industry list, its adapter and
            // mSelIndustryTypeResponses.
            industryAdapter = new TagAdapter<TypeResponse>(screenResponse.getIndustry()) {
                @Override
                public View getView(FlowLayout parent, int position, TypeResponse typeResponse) {
                    TextView tv = (TextView) LayoutInflater.from(
                            layoutActivity.getContext()).inflate(R.layout.item_tag,
                            layoutTagFlowIndustry, false);
                    tv.setText(typeResponse.getName());
                    return tv;
                }
            };
            layoutTagFlowIndustry.setOnSelectListener(selectPosSet -> {
                if (CommonUtils.isEmpty(selectPosSet)) {
                    // 选中第一个
                    industryAdapter.setSelectedList(0);
                    setSelTypeResponses(mSelIndustryTypeResponses, screenResponse.getIndustry().get(0), null, null);
                } else if (selectPosSet.size() > 1 && selectPosSet.contains(0)) {
                    selectPosSet.remove(0);
                    industryAdapter.setSelectedList(selectPosSet);
                    setSelTypeResponses(mSelIndustryTypeResponses, null, selectPosSet, industryAdapter);
                } else {
                    setSelTypeResponses(mSelIndustryTypeResponses, null, selectPosSet, industryAdapter);
                }
            });
            /*
             * 点击事件筛选内容中"全部"
             */
            layoutTagFlowIndustry.setOnTagClickListener((view, position, parent) -> {
                if (position == 0) {
                    // 选中"全部"
                    industryAdapter.setSelectedList(0);
                    setSelTypeResponses(mSelIndustryTypeResponses, screenResponse.getIndustry().get(0), null, null);
                }
                return true;
            });
            // 默认选中第一个
            setSelTypeResponses(mSelIndustryTypeResponses, screenResponse.getIndustry().get(0), null, null);
            industryAdapter.setSelectedList(0);
            layoutTagFlowIndustry.setAdapter(industryAdapter);
        }
    }

    /**
     * Implemented by the caller to receive the non-zero ids picked in each group, each list
     * possibly empty.
     */
    public interface CallBack {
        void confirm(List<Long> selActivityIds, List<Long> selMachineIds, List<Long> selIndustryIds);
    }

    /**
     * May be called before or after setData; it only affects later presses of confirm.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Replaces the contents of typeResponses, which is always one of the mSel lists: when
     * typeResponse is non-null it becomes the single entry, otherwise each position in posSet is
     * mapped to its item through adapter.
     */
    private void setSelTypeResponses(List<TypeResponse> typeResponses, TypeResponse typeResponse, Set<Integer> posSet, TagAdapter<TypeResponse> adapter) {
        if (typeResponses.size() > 0) {
            typeResponses.clear();
            Log.e("yubch", "clear()");
        }
        if (typeResponse != null) {
            typeResponses.add(typeResponse);
            Log.e("yubch", "name:" + typeResponse.getName());
        } else {
            // When typeResponse is null and posSet is empty the list ends up empty; adapter must
            // be non-null whenever posSet has entries, and items are added in the set's own
            // iteration order.
            if (!CommonUtils.isEmpty(posSet)) {
                TypeResponse item;
                for (Integer pos : posSet) {
                    item = adapter.getItem(pos);
                    typeResponses.add(item);
                    Log.e("yubch", "name1:" + item.getName());
                }
            }
        }
    }
}
