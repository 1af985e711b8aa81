package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that extend it; everything comes from AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
