package com.xiaomi.ai.recommender.framework.rules.parser;

import com.xiaomi.ai.recommender.framework.rules.syntax.Action;
import com.xiaomi.ai.recommender.framework.rules.syntax.AssignAction;
import com.xiaomi.ai.recommender.framework.rules.syntax.BindStmt;
import com.xiaomi.ai.recommender.framework.rules.syntax.DataType;
import com.xiaomi.ai.recommender.framework.rules.syntax.DefStmt;
import com.xiaomi.ai.recommender.framework.rules.syntax.Expr;
import com.xiaomi.ai.recommender.framework.rules.syntax.ExternRefStmt;
import com.xiaomi.ai.recommender.framework.rules.syntax.FireStmt;
import com.xiaomi.ai.recommender.framework.rules.syntax.FuncCall;
import com.xiaomi.ai.recommender.framework.rules.syntax.ListType;
import com.xiaomi.ai.recommender.framework.rules.syntax.Node;
import com.xiaomi.ai.recommender.framework.rules.syntax.PrimitiveType;
import com.xiaomi.ai.recommender.framework.rules.syntax.Stmt;
import com.xiaomi.ai.recommender.framework.rules.syntax.Value;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Recursive-descent parser of the rules language into the syntax tree of MatchLangAST, one Node
 * per statement:
 * <pre>
 * program    := statement*
 * statement  := 'external' name ':' type ';'
 *             | 'bind' name '=' expr ';'
 *             | 'def' name '(' [name (',' name)*] ')' '=' expr ';'
 *             | 'fire' name '&lt;-' expr ['when' expr] ';'      (no 'when': the predicate is true)
 * type       := 'list' '&lt;' primitive '&gt;' | primitive        (PrimitiveType names: int, number, string, ...)
 * expr       := and ('or' and)*
 * and        := not ('and' not)*
 * not        := 'not' not | comparison
 * comparison := sum [('==' | '!=' | '&gt;' | '&lt;' | '&gt;=' | '&lt;=') sum]
 * sum        := product (('+' | '-') product)*
 * product    := unary (('*' | '/' | '%') unary)*
 * unary      := ('-' | '+') unary | primary
 * primary    := integer | float | string | 'true' | 'false' | 'null' | name '(' [expr (',' expr)*] ')'
 *             | name | '(' expr ')'
 * name       := letter (letter | digit | '_' | '.')* | '`' any but '`' '`'
 * </pre>
 * Keywords and the words and/or/not/true/false/null are case-insensitive. Strings take single or
 * double quotes with backslash escapes; '//' starts a comment. Operators become calls of the
 * builtin of the same name ("and", "+", "==", ...), which the analysis resolves.
 */
public class MatchParser {
  private static final Set<String> WORDS = new HashSet<>(Arrays.asList("and", "or", "not", "true", "false", "null", "when"));

  private enum Kind { NAME, QUOTED_NAME, INT, FLOAT, STRING, SYMBOL, END }

  private static class Token {
    final Kind kind;
    final String text;
    final int offset;

    Token(Kind kind, String text, int offset) {
      this.kind = kind;
      this.text = text;
      this.offset = offset;
    }
  }

  private final String source;
  private final List<Token> tokens;
  private int pos;

  private MatchParser(String source) throws ParseException {
    this.source = source;
    this.tokens = tokenize(source);
  }

  public static List<Node> parse(String text) throws ParseException {
    MatchParser parser = new MatchParser(text);
    List<Node> nodes = new ArrayList<>();
    while (parser.peek().kind != Kind.END) {
      nodes.add(Node.newBuilder().setStmt(parser.statement()).build());
    }
    return nodes;
  }

  private ParseException error(Token at, String message) {
    int line = 1;
    int column = 1;
    for (int i = 0; i < at.offset && i < source.length(); i++) {
      if (source.charAt(i) == '\n') {
        line++;
        column = 1;
      } else {
        column++;
      }
    }
    String found = at.kind == Kind.END ? "end of text" : "'" + at.text + "'";
    return new ParseException(String.format("line %d:%d %s, found %s", line, column, message, found), at.offset);
  }

  private static List<Token> tokenize(String s) throws ParseException {
    List<Token> tokens = new ArrayList<>();
    int i = 0;
    while (i < s.length()) {
      char c = s.charAt(i);
      int start = i;
      if (Character.isWhitespace(c)) {
        i++;
      } else if (s.startsWith("//", i)) {
        while (i < s.length() && s.charAt(i) != '\n') {
          i++;
        }
      } else if (Character.isLetter(c) || c == '_') {
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_' || s.charAt(i) == '.')) {
          i++;
        }
        tokens.add(new Token(Kind.NAME, s.substring(start, i), start));
      } else if (c == '`') {
        int end = s.indexOf('`', i + 1);
        if (end < 0) {
          throw new ParseException("unclosed ` at offset " + start, start);
        }
        tokens.add(new Token(Kind.QUOTED_NAME, s.substring(i + 1, end), start));
        i = end + 1;
      } else if (Character.isDigit(c)) {
        while (i < s.length() && Character.isDigit(s.charAt(i))) {
          i++;
        }
        boolean fraction = i + 1 < s.length() && s.charAt(i) == '.' && Character.isDigit(s.charAt(i + 1));
        if (fraction) {
          i++;
          while (i < s.length() && Character.isDigit(s.charAt(i))) {
            i++;
          }
        }
        tokens.add(new Token(fraction ? Kind.FLOAT : Kind.INT, s.substring(start, i), start));
      } else if (c == '\'' || c == '"') {
        StringBuilder text = new StringBuilder();
        i++;
        while (i < s.length() && s.charAt(i) != c) {
          char ch = s.charAt(i++);
          if (ch == '\\' && i < s.length()) {
            char escaped = s.charAt(i++);
            ch = escaped == 'n' ? '\n' : escaped == 't' ? '\t' : escaped;
          }
          text.append(ch);
        }
        if (i >= s.length()) {
          throw new ParseException("unclosed string at offset " + start, start);
        }
        i++;
        tokens.add(new Token(Kind.STRING, text.toString(), start));
      } else {
        String symbol = null;
        for (String op : new String[]{"<-", "==", "!=", ">=", "<=", ">", "<", "+", "-", "*", "/", "%", "(", ")", ",", ";", ":", "="}) {
          if (s.startsWith(op, i)) {
            symbol = op;
            break;
          }
        }
        if (symbol == null) {
          throw new ParseException("unexpected character '" + c + "' at offset " + start, start);
        }
        i += symbol.length();
        tokens.add(new Token(Kind.SYMBOL, symbol, start));
      }
    }
    tokens.add(new Token(Kind.END, "", s.length()));
    return tokens;
  }

  private Token peek() {
    return tokens.get(pos);
  }

  private boolean isWord(Token token, String word) {
    return token.kind == Kind.NAME && token.text.equalsIgnoreCase(word);
  }

  private boolean acceptWord(String word) {
    if (isWord(peek(), word)) {
      pos++;
      return true;
    }
    return false;
  }

  private boolean acceptSymbol(String symbol) {
    if (peek().kind == Kind.SYMBOL && peek().text.equals(symbol)) {
      pos++;
      return true;
    }
    return false;
  }

  private void expect(String symbol) throws ParseException {
    if (!acceptSymbol(symbol)) {
      throw error(peek(), "expected '" + symbol + "'");
    }
  }

  private String name() throws ParseException {
    Token token = peek();
    if (token.kind == Kind.QUOTED_NAME || (token.kind == Kind.NAME && !WORDS.contains(token.text.toLowerCase(Locale.ROOT)))) {
      pos++;
      return token.text;
    }
    throw error(token, "expected a name");
  }

  private Stmt statement() throws ParseException {
    Token start = peek();
    Stmt.Builder stmt = Stmt.newBuilder();
    if (acceptWord("external")) {
      String reference = name();
      expect(":");
      stmt.setRef(ExternRefStmt.newBuilder().setReference(reference).setDataType(dataType()));
    } else if (acceptWord("bind")) {
      String bindName = name();
      expect("=");
      stmt.setBind(BindStmt.newBuilder().setBindName(bindName).setExpr(expr()));
    } else if (acceptWord("def")) {
      DefStmt.Builder def = DefStmt.newBuilder().setFuncName(name());
      expect("(");
      if (!acceptSymbol(")")) {
        do {
          def.addArgList(name());
        } while (acceptSymbol(","));
        expect(")");
      }
      expect("=");
      stmt.setDef(def.setExpr(expr()));
    } else if (acceptWord("fire")) {
      String identifier = name();
      expect("<-");
      Expr output = expr();
      Expr predicate = acceptWord("when") ? expr()
        : Expr.newBuilder().setLiteral(Value.newBuilder().setBooleanValue(true)).build();
      stmt.setFire(FireStmt.newBuilder()
        .setAction(Action.newBuilder().setAssignAction(AssignAction.newBuilder().setIdentifier(identifier).setExpr(output)))
        .setPredicate(predicate));
    } else {
      throw error(start, "expected 'external', 'bind', 'def' or 'fire'");
    }
    expect(";");
    return stmt.build();
  }

  private PrimitiveType primitive() throws ParseException {
    Token token = peek();
    if (token.kind == Kind.NAME) {
      for (PrimitiveType type : PrimitiveType.values()) {
        if (type != PrimitiveType.UNRECOGNIZED && type.name().equalsIgnoreCase(token.text)) {
          pos++;
          return type;
        }
      }
    }
    throw error(token, "expected a type");
  }

  private DataType dataType() throws ParseException {
    if (acceptWord("list")) {
      expect("<");
      PrimitiveType element = primitive();
      expect(">");
      return DataType.newBuilder().setListType(ListType.newBuilder().setElementType(element)).build();
    }
    return DataType.newBuilder().setPrimitive(primitive()).build();
  }

  private static Expr call(String function, Expr... children) {
    return Expr.newBuilder().setFuncCall(FuncCall.newBuilder().setFuncName(function).addAllChildren(Arrays.asList(children))).build();
  }

  private Expr expr() throws ParseException {
    Expr left = and();
    while (acceptWord("or")) {
      left = call("or", left, and());
    }
    return left;
  }

  private Expr and() throws ParseException {
    Expr left = not();
    while (acceptWord("and")) {
      left = call("and", left, not());
    }
    return left;
  }

  private Expr not() throws ParseException {
    if (acceptWord("not")) {
      return call("not", not());
    }
    return comparison();
  }

  private Expr comparison() throws ParseException {
    Expr left = sum();
    for (String op : new String[]{"==", "!=", ">=", "<=", ">", "<"}) {
      if (acceptSymbol(op)) {
        return call(op, left, sum());
      }
    }
    return left;
  }

  private Expr sum() throws ParseException {
    Expr left = product();
    while (true) {
      if (acceptSymbol("+")) {
        left = call("+", left, product());
      } else if (acceptSymbol("-")) {
        left = call("-", left, product());
      } else {
        return left;
      }
    }
  }

  private Expr product() throws ParseException {
    Expr left = unary();
    while (true) {
      String op = peek().kind == Kind.SYMBOL ? peek().text : "";
      if (op.equals("*") || op.equals("/") || op.equals("%")) {
        pos++;
        left = call(op, left, unary());
      } else {
        return left;
      }
    }
  }

  private Expr unary() throws ParseException {
    if (acceptSymbol("-")) {
      return call("-", unary());
    }
    if (acceptSymbol("+")) {
      return call("+", unary());
    }
    return primary();
  }

  private Expr primary() throws ParseException {
    Token token = peek();
    Value.Builder literal = Value.newBuilder();
    switch (token.kind) {
      case INT:
        pos++;
        try {
          return Expr.newBuilder().setLiteral(literal.setIntValue(Long.parseLong(token.text))).build();
        } catch (NumberFormatException e) {
          throw error(token, "integer out of range");
        }
      case FLOAT:
        pos++;
        return Expr.newBuilder().setLiteral(literal.setFloatValue(Double.parseDouble(token.text))).build();
      case STRING:
        pos++;
        return Expr.newBuilder().setLiteral(literal.setStringValue(token.text)).build();
      case SYMBOL:
        if (acceptSymbol("(")) {
          Expr inner = expr();
          expect(")");
          return inner;
        }
        throw error(token, "expected an expression");
      default:
    }
    if (acceptWord("true") || acceptWord("false")) {
      return Expr.newBuilder().setLiteral(literal.setBooleanValue(isWord(token, "true"))).build();
    }
    if (acceptWord("null")) {
      return Expr.newBuilder().setLiteral(literal.setNullValue(true)).build();
    }
    String name = name();
    if (token.kind == Kind.NAME && acceptSymbol("(")) {
      FuncCall.Builder call = FuncCall.newBuilder().setFuncName(name);
      if (!acceptSymbol(")")) {
        do {
          call.addChildren(expr());
        } while (acceptSymbol(","));
        expect(")");
      }
      return Expr.newBuilder().setFuncCall(call).build();
    }
    return Expr.newBuilder().setLiteral(literal.setReference(name)).build();
  }
}
