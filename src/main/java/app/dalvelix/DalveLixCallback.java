package app.dalvelix;

import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity;

import com.google.android.gms.internal.ads.n31;

import java.util.List;

import app.binding2.TabPagerBinding;

import app.ui.BaseViewModelObserver;

/**
 * Observer switched on type: 0 receives the diary list and any other value an
 * UpdateDalveLixResult.
 */
public final class DalveLixCallback extends BaseViewModelObserver
{
    public final int type;
    public final DalveLixActivity activity;

    public DalveLixCallback(DalveLixActivity activity, int type)
    {
        super(activity);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj)
    {
        switch (type)
        {
            default:
                UpdateDalveLixResult diaryresult1 = (UpdateDalveLixResult) obj;
                // Base handling runs first, even when the result is null.
                super.onSuccess(diaryresult1);

                if (diaryresult1 != null)
                {
                    // pos is shown as the task badge count.
                    activity.updateTaskBadge(diaryresult1.pos);
                }
                return;
            case 0:
                List list = (List) obj;
                super.onSuccess(list);

                if (list != null)
                {
                    activity.setLoadedDiaries(list);
                    int i = DalveLixActivity.DEFAULT_VALUE;
                    // With no adapter, the list reaches no page.
                    DiaryPagerAdapter diarypager = (DiaryPagerAdapter) activity.getBinding().viewPager.getAdapter();

                    int size;

                    if (diarypager != null)
                    {
                        size = diarypager.getTabTitles().size();

                        // Each tab's fragment is looked up by its tag; pages not yet created
                        // return null and are skipped: they take the list from the activity.
                        for (int j = 0; j < size; j++)
                        {
                            // ViewPager2 tags each page fragment with "f" followed by its item id
                            String s = n31.h(j, "f");
                            androidx.fragment.app.Fragment fragment1 = diarypager.getFragmentManager().findFragmentByTag(s);

                            if (fragment1 != null && fragment1 instanceof DalveLixFragment)
                                ((DalveLixFragment)fragment1).setDiaries(list);
                        }
                    }
                }
                return;

        }
    }
}
