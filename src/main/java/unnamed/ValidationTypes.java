/*
 * Maps a validation name to a survey validation type: "integer", "float" and "email" map to their
 * types, and any other string falls back to TEXT. The hash check picks a candidate and equals
 * confirms it, so a different string with the same hash still falls back. A null argument throws
 * at hashCode.
 */
package unnamed;

import io.intercom.android.sdk.survey.model.SurveyData;

public abstract class ValidationTypes {
    public static final SurveyData.Step.Question.QuestionValidation.ValidationType parseValidationType(String str) {
        int hashCode = str.hashCode();
        if (hashCode != 96619420) {
            if (hashCode != 97526364) {
                if (hashCode == 1958052158 && str.equals("integer")) {
                    return SurveyData.Step.Question.QuestionValidation.ValidationType.INTEGER;
                }
            } else if (str.equals("float")) {
                return SurveyData.Step.Question.QuestionValidation.ValidationType.FLOAT;
            }
        } else if (str.equals("email")) {
            return SurveyData.Step.Question.QuestionValidation.ValidationType.EMAIL;
        }
        return SurveyData.Step.Question.QuestionValidation.ValidationType.TEXT;
    }
}
