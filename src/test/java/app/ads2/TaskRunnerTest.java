/*
 * Runs TaskRunner, built with 13 and a Carousel, against a carousel placed in a MotionLayout on a
 * started activity, and checks that the carousel's adapter hears of exactly one new item.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    @Test
    public void carouselUpdateTellsTheAdapterOfTheShownItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MotionLayout layout = new MotionLayout(activity);
        Carousel carousel = new Carousel(activity);
        layout.addView(carousel);
        // The MotionLayout holding the carousel becomes the activity's content, so the carousel
        // has a parent and window as it would on screen.
        activity.setContentView(layout);
        List<Integer> shown = new ArrayList<>();
        carousel.setAdapter(new Carousel.Adapter() {
            @Override public int count() { return 3; }
            @Override public void populate(View view, int index) { }
            // Records every index reported, so the list shows both how many calls came and in what
            // order.
            @Override public void onNewItem(int index) { shown.add(index); }
        });
        new TaskRunner(13, carousel).run();
        // Exactly one call, for index 0, the first of the three items.
        assertEquals(List.of(0), shown);
    }
}
