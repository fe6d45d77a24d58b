/*
 * Restarts the entrance Lottie view of the chat activity: when the animation this listener watches
 * ends, it loads one of four animations into that view and plays it.
 */
package unnamed

import android.animation.Animator

import com.quavafen.template.databinding.ActivityChatBinding
import com.obraren.littleweather.page.chatbot.ChatActivity

import java.util.Random

class ChatAnimatorListener(
    private val random: Random,
    private val chatActivity: ChatActivity
) : Animator.AnimatorListener {
    /**
     * Start, cancel and repeat are ignored, so only an animation end triggers work.
     */
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Pick one of four animations at random, then play it.
        when (random.nextInt(4)) {
            0 -> chatActivity.binding.lottieChatBotEntrance.setAnimation(StringDecoder.decode(""))
            1 -> chatActivity.binding.lottieChatBotEntrance.setAnimation(StringDecoder.decode(""))
            2 -> chatActivity.binding.lottieChatBotEntrance.setAnimation(StringDecoder.decode(""))
            3 -> chatActivity.binding.lottieChatBotEntrance.setAnimation(StringDecoder.decode(""))
        }
        chatActivity.binding.lottieChatBotEntrance.playAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
