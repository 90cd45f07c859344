/*
 * Checks that under Robolectric the app object is SampleApplication, and that MyApplication's
 * static context is that same object. It also checks that MyApplication's DAO session saves a user
 * and reads it back.
 */
package com.velnotix.internation.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.velnotix.internation.bean.mine.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void sampleApplicationStartsMyApplicationWithItsDatabase() {
        assertSame(SampleApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getApplicationContext());

        UserInfoBean user = new UserInfoBean();
        user.setNickName("Ann");
        user.setMemberLevel(2);
        MyApplication.getDaoSession().getUserInfoBeanDao().insert(user);
        // clear() empties the session's identity cache, so the following load reads from the
        // database instead of returning the object just inserted.
        MyApplication.getDaoSession().clear();

        UserInfoBean read = MyApplication.getDaoSession().getUserInfoBeanDao().load("userId");
        assertEquals("Ann", read.getNickName());
        assertEquals(2, read.getMemberLevel());
    }
}
