/*
 * Lookup tables for switch statements over enums: the public array maps each SurveyData.StepType
 * ordinal to a case number from 1 to 4, with 0 for any slot left unset. Each assignment sits in
 * its own try, so a constant missing from the enum at runtime, which raises NoSuchFieldError, only
 * leaves its slot at 0.
 */
package unnamed;

import io.intercom.android.sdk.survey.model.SurveyData;

public abstract class StepTypeSwitchMap {

    public static final int[] $SwitchMap$io$intercom$android$sdk$survey$model$SurveyData$StepType;

    static {
        int[] iArr = new int[SurveyData.StepType.values().length];
        try {
            iArr[SurveyData.StepType.QUESTION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SurveyData.StepType.INTRO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SurveyData.StepType.CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SurveyData.StepType.THANK_YOU.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$io$intercom$android$sdk$survey$model$SurveyData$StepType = iArr;
        // Here positions are written directly instead of through ordinals: index 1 gets case 1,
        // index 0 case 2, and indices 2 and 3 get cases 3 and 4.
        int[] categoryMap = new int[StepCategory.values().length];
        try {
            categoryMap[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            categoryMap[0] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            categoryMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            categoryMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }

}
