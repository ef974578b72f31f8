/*
 * Shows a "page not ready" screen with one of five light-hearted messages chosen at random, and
 * closes when the back view is tapped.
 */
package galsabex.showdo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.common.ShowBaseActivity;

public class LostActivity extends ShowBaseActivity{
    @InjectView(R.id.lost_word) TextView lost_word;
    private int n;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost);
        // Injection must come after setContentView so that the views exist. It must also come
        // before random(), which writes to lost_word.
        ButterKnife.inject(this);
        random();
    }
    @OnClick(R.id.lost_back)
    void clickBack(){
        finish();
    }

    private void random() {
        // Math.random() is in [0,1), so the value before truncation is in [1,6) and the cast
        // yields 1 to 5 with equal chance. For example, 0.73 gives 4.65, which becomes 4, so every
        // case of the switch is reachable and no default is needed.
        n=(int) (Math.random()*5+1);
        switch (n){
            case 1:
                lost_word.setText("秀兜正在慢慢长大，不要心急哦");
                break;
            case 2:
                lost_word.setText("程序猿正在打瞌睡呐，打醒他写代码");
                break;
            case 3:
                lost_word.setText("这个页面哪去了？先看看别的吧");
                break;
            case 4:
                lost_word.setText("产品经理去便便了，不要心急");
                break;
            case 5:
                lost_word.setText("前面的路还没修好，先去别处兜兜风");
                break;
        }
    }
}
