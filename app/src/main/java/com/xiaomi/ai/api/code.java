/*
 * Holds plain data classes for a semantic code result: a SemanticCode carries a required
 * normalized code string, plus an optional parser name and an optional CodeIntention. The
 * CodeIntention lists Func entries, each a function name with a string-to-string slot map. Setters
 * return the same instance, so calls can be chained.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.Required;

import java.util.List;
import java.util.Map;

import com.xiaomi.common.Optional;

public class code {
  public static class CodeIntention {

    @Required
    private List<Func> functions;

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through here.
     */
    public CodeIntention(List<Func> functions) {
      this.functions = functions;
    }

    /**
     * Leaves functions null until setFunctions is called.
     */
    public CodeIntention() {
    }

    @Required
    public List<Func> getFunctions() {
      return functions;
    }

    @Required
    public CodeIntention setFunctions(List<Func> functions) {
      // Returning this lets calls chain, e.g. new CodeIntention().setFunctions(list).
      this.functions = functions;
      return this;
    }
  }

  public static class Func {

    @Required
    private String function;

    @Required
    private Map<String, String> slots;

    public Func(String function, Map<String, String> slots) {
      this.function = function;
      // The slot map is held by reference, not copied.
      this.slots = slots;
    }

    /**
     * Leaves both function and slots null.
     */
    public Func() {
    }

    @Required
    public String getFunction() {
      return function;
    }

    @Required
    public Map<String, String> getSlots() {
      return slots;
    }

    @Required
    public Func setFunction(String function) {
      this.function = function;
      return this;
    }

    @Required
    public Func setSlots(Map<String, String> slots) {
      this.slots = slots;
      return this;
    }
  }

  public static class SemanticCode {

    /**
     * Optional fields start as Optional.empty() rather than null, so their getters return an empty
     * Optional until a setter runs.
     */
    private Optional<String> copilot_parser_name = Optional.empty();

    private Optional<CodeIntention> code_intention = Optional.empty();

    @Required
    private String norm_code;

    /**
     * Leaves norm_code null until setNormCode is called.
     */
    public SemanticCode() {

    }

    public SemanticCode(String norm_code) {
      this.norm_code = norm_code;
    }

    public Optional<CodeIntention> getCodeIntention() {
      return code_intention;
    }

    public Optional<String> getCopilotParserName() {
      return copilot_parser_name;
    }

    @Required
    public String getNormCode() {
      return norm_code;
    }

    /**
     * Optional setters wrap the argument with Optional.of, replacing the empty default the field
     * starts with.
     */
    public SemanticCode setCodeIntention(CodeIntention codeIntention) {
      this.code_intention = Optional.of(codeIntention);
      return this;
    }

    public SemanticCode setCopilotParserName(String copilotParserName) {
      this.copilot_parser_name = Optional.of(copilotParserName);
      return this;
    }

    @Required
    public SemanticCode setNormCode(String normCode) {
      // Unlike the optional setters, this assigns directly without wrapping, so a null argument is
      // stored as null.
      this.norm_code = normCode;
      return this;
    }
  }

}
