package com.fendenor.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's pipeline: the manifest's application starts, and an app layout inflates through the generated R. */
@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

    @Test
    public void applicationStartsAndLayoutInflatesThroughR() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MutiApplication);
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_about_us, null);
        TextView title = root.findViewById(R.id.about_tv);
        assertNotNull(title);
        assertEquals("关于我们", title.getText().toString());
    }
}
