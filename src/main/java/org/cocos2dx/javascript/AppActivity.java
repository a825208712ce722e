package org.cocos2dx.javascript;

import android.app.Activity;

// Stand-in for the game engine's screen.
public class AppActivity extends Activity {
}
