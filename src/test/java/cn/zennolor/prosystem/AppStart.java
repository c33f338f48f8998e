package cn.zennolor.prosystem;

import static org.junit.Assert.assertTrue;

import cn.zennolor.prosystem.ui.MainActivity;

import org.junit.Test;

/** The start command: the home screen filled from the backend stand-in, printed and saved to target/start.png. */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = start(MainActivity.class);
        waitUntil("the recommended lists", () -> texts(activity.getWindow().getDecorView()).contains("精选文章"));
        shot(activity, "start.png");
        String shown = texts(activity.getWindow().getDecorView());
        System.out.println("---- home screen ----\n" + shown + "---------------------");
        assertTrue(shown.length() > 0);
    }
}
