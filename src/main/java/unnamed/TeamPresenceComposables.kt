/*
 * Composables for the team presence row, plus a helper that runs a completion action. The helper
 * keeps the original exception attached when the action itself throws.
 */
package unnamed

import androidx.compose.runtime.Composable
import app.backpack.mobile.standalone.R

object TeamPresenceComposables {
    // The row always uses its own padding and test tag; the passed modifier is not applied.
    @Composable
    @JvmStatic
    fun TeamPresenceRow(
        modifier: UiModifier,
        teamPresenceList: ArrayList<TeamAvatar>,
    ) {
        val rowModifier = EmptyModifier
            .withPadding(16.0f, 12.0f)
            .withTestTag("team_presence_row")

        HorizontalLayout(
            modifier = rowModifier,
            arrangement = LayoutArrangements.horizontalDefault,
            alignment = LayoutAlignments.rowVertical,
        ) {
            // The weight of 1 makes the text take the row's remaining width, leaving the avatars
            // their own size at the end.
            StyledText(
                text = localizedString(R.string.intercom_the_team_can_help_if_needed),
                modifier = WeightElement(1.0f, true),
                style = ThemeLocals.typography.current.body.copy(color = parseHexColor(
                    "#757575",
                    1.0f
                )),
            )

            AvatarGroupRow(
                items = teamPresenceList.take(3),
                contentWidth = 24.0f,
            )
        }
    }

    @JvmStatic
    suspend fun handleWithSuspend(
        foo: ValueCollector,
        block: CompletionAction,
        exception: Throwable?) {
        try {
            block(foo, exception);
        } catch (e: Throwable) {
            // When the action throws something other than the incoming exception, the incoming one
            // is added as a suppressed cause, so neither is lost. If the action completes without
            // throwing, the call returns normally even when an exception was passed in.
            if (exception !== null && exception !== e)
                addSuppressedCause(e, exception)
            throw e
        }
    }
}
