/*
 * Translates a ValidationType constant's ordinal into a fixed case number from 1 to 7, built once
 * when the class loads. Because the map uses run-time ordinals, switch statements keep working
 * even if the enum's order changes.
 */
package unnamed;

import io.intercom.android.sdk.survey.model.SurveyData;

public abstract class ValidationTypeMap {
    public static final int[] $SwitchMap$io$intercom$android$sdk$survey$model$SurveyData$Step$Question$QuestionValidation$ValidationType;

    static {
        // Sized from the enum as it exists at run time; a constant not listed below keeps 0.
        int[] map = new int[SurveyData.Step.Question.QuestionValidation.ValidationType.values().length];
        // Each assignment is guarded separately, so a constant missing at run time raises
        // NoSuchFieldError for that entry only and the rest are still filled.
        try {
            map[SurveyData.Step.Question.QuestionValidation.ValidationType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SurveyData.Step.Question.QuestionValidation.ValidationType.NO_VALIDATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SurveyData.Step.Question.QuestionValidation.ValidationType.NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SurveyData.Step.Question.QuestionValidation.ValidationType.EMAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SurveyData.Step.Question.QuestionValidation.ValidationType.PHONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[SurveyData.Step.Question.QuestionValidation.ValidationType.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[SurveyData.Step.Question.QuestionValidation.ValidationType.INTEGER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$intercom$android$sdk$survey$model$SurveyData$Step$Question$QuestionValidation$ValidationType = map;
    }
}
