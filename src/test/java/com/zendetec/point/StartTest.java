package com.zendetec.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zendetec.point.activities.FrontLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensLoginScreenWithItsFieldsAndButtons() {
        Activity activity = AppStart.start();
        assertEquals(FrontLogin.class, activity.getClass());
        int[] shown = {R.id.email, R.id.password, R.id.signin, R.id.loginGoogle, R.id.tv_signup, R.id.forgetpas, R.id.terms};
        for (int id : shown) {
            View view = activity.findViewById(id);
            assertTrue(activity.getResources().getResourceName(id), view != null && view.isShown());
        }
    }
}
