package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class InertiaScrollTask extends TimerTask {

    public final WheelView wheelView;

    public int velocity;

    public int initialVelocity = Integer.MAX_VALUE;

    public int step = 0;

    public InertiaScrollTask(WheelView wheelView, int velocity) {
        this.wheelView = wheelView;
        this.velocity = velocity;
    }

    @Override
    public final void run() {
        if (this.initialVelocity == Integer.MAX_VALUE) {
            this.initialVelocity = this.velocity;
        }
        int i = (int) (((float) this.initialVelocity) * 0.1f);
        this.step = i;
        if (i == 0) {
            if (this.initialVelocity < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }
        if (Math.abs(this.initialVelocity) <= 1) {
            this.wheelView.o0O0o0oO();
            this.wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }
        WheelView wheelView = this.wheelView;
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + this.step);
        WheelView wheelView2 = this.wheelView;
        if (!wheelView2.oOO0OOO0) {
            float itemHeight = (float) wheelView2.getItemHeight();
            float initPosition = ((float) (-this.wheelView.getInitPosition())) * itemHeight;
            float itemsCount = ((float) ((this.wheelView.getItemsCount() - 1) - this.wheelView.getInitPosition())) * itemHeight;
            if (((float) this.wheelView.getTotalScrollY()) <= initPosition || ((float) this.wheelView.getTotalScrollY()) >= itemsCount) {
                WheelView wheelView3 = this.wheelView;
                wheelView3.setTotalScrollY(wheelView3.getTotalScrollY() - this.step);
                this.wheelView.o0O0o0oO();
                this.wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }
        this.wheelView.getHandler().sendEmptyMessage(1000);
        this.initialVelocity -= this.step;
    }
}
