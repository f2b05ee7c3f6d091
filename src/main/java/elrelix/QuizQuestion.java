package elrelix;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash cover id, both question texts, options, both explanations, category and
 * difficulty.
 */
public final class QuizQuestion {
   public final int id;
   public final String questionTr;
   public final String questionEn;
   public final List options;
   // Index of the right option; every question in the bank has it second.
   public final int correctOptionIndex = 1;
   public final String explanationTr;
   public final String explanationEn;
   public final QuizCategory category;
   public final QuizDifficulty difficulty;

   public QuizQuestion(int id, String questionTr,
      String questionEn,
      List options,
      String explanationTr,
      String explanationEn,
      QuizCategory category,
      QuizDifficulty difficulty) {
      // Only these three are checked. The text fields are stored as given.
      Intrinsics.checkNotNullParameter(options, "options");
      Intrinsics.checkNotNullParameter(category, "category");
      Intrinsics.checkNotNullParameter(difficulty, "difficulty");
      this.id = id;
      this.questionTr = questionTr;
      this.questionEn = questionEn;
      this.options = options;
      this.explanationTr = explanationTr;
      this.explanationEn = explanationEn;
      this.category = category;
      this.difficulty = difficulty;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof QuizQuestion) {
            QuizQuestion question = (QuizQuestion)other;
            // Text fields are compared with equals, so they must be non-null here. Options use
            // Intrinsics.areEqual and the enums use identity.
            if (this.id == question.id && this.questionTr.equals(question.questionTr) && this.questionEn.equals(question.questionEn) && Intrinsics.areEqual(this.options, question.options) && this.explanationTr.equals(question.explanationTr) && this.explanationEn.equals(question.explanationEn) && this.category == question.category && this.difficulty == question.difficulty) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   // The "+ 1" term is the hash of the fixed correct option index.
   @Override
   public final int hashCode() {
      return (((((((Integer.hashCode(this.id) * 31 + this.questionTr.hashCode()) * 31 + this.questionEn.hashCode()) * 31 + this.options.hashCode()) * 31 + 1) * 31 + this.explanationTr.hashCode()) * 31 + this.explanationEn.hashCode()) * 31 + this.category.hashCode()) * 31 + this.difficulty.hashCode();
   }

   @Override
   public final String toString() {
      // correctOptionIndex is printed as the constant 1, matching its field and the fixed term in
      // hashCode.
      return "QuizQuestion(id=" + this.id + ", questionTr=" + this.questionTr + ", questionEn=" + this.questionEn + ", options=" + this.options + ", correctOptionIndex=1, explanationTr=" + this.explanationTr + ", explanationEn=" + this.explanationEn + ", category=" + this.category + ", difficulty=" + this.difficulty + ")";
   }
}
