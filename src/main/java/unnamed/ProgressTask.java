/*
 * Runs one tick of the loading bar on LoadingController's Timer thread. Above step 0 it adds
 * stepDelta, posts refresh (3) and schedules step - 1; at step 0 it ends a pass and either
 * restarts or posts close (4).
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

class ProgressTask extends TimerTask
{
  final LoadingController controller;
  final int step;

  ProgressTask(LoadingController controller, int step)
  {
    this.controller = controller;
    this.step = step;
  }

  @Override
  public void run()
  {
    Message message = controller.handler.obtainMessage();
    if (step > 0)
    {
      controller.progress = (controller.stepDelta + controller.progress);
      message.what = 3;
      controller.scheduleTick(-1 + step);
    }
    else
    {
      controller.remainingSteps = (-1 + controller.remainingSteps);
      if (controller.remainingSteps > 0)
      {
    	controller.progress = 0;
        // Unlike open(), this count is not raised to 1, so a duration under 30 seconds restarts at
        // step 0 and ends the next pass at once.
        int i = controller.durationSeconds / 30;
        controller.scheduleTick(i);
      }
      else {
        message.what = 4;
      }
    }
    controller.handler.sendMessage(message);
  }
}
