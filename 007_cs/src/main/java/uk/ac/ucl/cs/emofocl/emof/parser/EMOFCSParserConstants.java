package uk.ac.ucl.cs.emofocl.emof.parser;

/** 
  * The <CODE>emofocl.emof.parser.EMOFCSParserConstants</CODE>
  * interface groups all token image constants for the EMOF/CS parser class.
  * 
  * The token image consist of a name, following the BNF grammar definition, and an optional image of how the token 
  * was lexically processed.
  *
  * @see EMOFCSParser
  */

public interface EMOFCSParserConstants {

    /** <CODE>EOF</CODE> value. */
    
    int EOF = 0;
    
    /** <CODE>INTEGER</CODE> value. */
    
    int INTEGER = 1;
    
    /** <CODE>CLASS</CODE> value. */
    
    int CLASS = 2;
    
    /** <CODE>PACKAGE</CODE> value. */
    
    int PACKAGE = 3;
    
    /** <CODE>PRIMITIVE</CODE> value. */
    
    int PRIMITIVE = 4;
    
    /** <CODE>ENUMERATION</CODE> value. */
    
    int ENUMERATION = 5;
    
    /** <CODE>SPECIFICATION</CODE> value. */
    
    int SPECIFICATION = 6;
    
    /** <CODE>ABSTRACT</CODE> value. */
    
    int ABSTRACT = 7;
    
    /** <CODE>EXTENDS</CODE> value. */
    
    int EXTENDS = 8;
    
    /** <CODE>COMPONENT</CODE> value. */
    
    int COMPONENT = 9;
    
    /** <CODE>OPPOSITE</CODE> value. */
    
    int OPPOSITE = 10;
    
    /** <CODE>ORDERED</CODE> value. */
    
    int ORDERED = 11;
    
    /** <CODE>UNIQUE</CODE> value. */
    
    int UNIQUE = 12;
    
    /** <CODE>INCLUDE</CODE> value. */
    
    int INCLUDE = 13;
    
    /** <CODE>OCL_INTEGER</CODE> value. */
    
    int OCL_INTEGER = 14;
    
    /** <CODE>OCL_BOOLEAN</CODE> value. */
    
    int OCL_BOOLEAN = 15;
    
    /** <CODE>OCL_REAL</CODE> value. */
    
    int OCL_REAL = 16;
    
    /** <CODE>OCL_STRING</CODE> value. */
    
    int OCL_STRING = 17;
    
    /** <CODE>IDENTICAL</CODE> value. */
    
    int IDENTICAL = 18;
    
    /** <CODE>SET</CODE> value. */
    
    int SET = 19;
    
    /** <CODE>BAG</CODE> value. */
    
    int BAG = 20;
    
    /** <CODE>SEQUENCE</CODE> value. */
    
    int SEQUENCE = 21;
    
    /** <CODE>ORDERED_SET</CODE> value. */
    
    int ORDERED_SET = 22;
    
    /** <CODE>INVARIANT</CODE> value. */
    
    int INVARIANT = 23;
    
    /** <CODE>DOC_START</CODE> value. */
    
    int DOC_START = 24;
    
    /** <CODE>NAME</CODE> value. */
    
    int NAME = 25;
    
    /** <CODE>DOC_END</CODE> value. */
    
    int DOC_END = 26;
    
    /** <CODE>SCRIPT</CODE> value. */
    
    int SCRIPT = 28;
    
    /** <CODE>LBRACE</CODE> value. */
    
    int LBRACE = 29;
    
    /** <CODE>RBRACE</CODE> value. */
    
    int RBRACE = 30;
    
    /** <CODE>WS</CODE> value. */
    
    int WS = 31;
    
    /** <CODE>DEFAULT</CODE> value. */
    
    int DEFAULT = 0;
    
    /** <CODE>DOCUMENTATION</CODE> value. */
    
    int DOCUMENTATION = 1;
    
    /** <CODE>SCRIPTING</CODE> value. */
    
    int SCRIPTING = 2;
    
    /** <CODE>PARA_COMMENT</CODE> value. */
    
    int PARA_COMMENT = 3;
    
    /** <CODE>LINE_COMMENT</CODE> value. */
    
    int LINE_COMMENT = 4;
    
    /** <CODE>tokenImage</CODE> token image. */

    String[] tokenImage = {
    "<EOF>",
    "<INTEGER>",
    "\"class\"",
    "\"package\"",
    "\"primitive\"",
    "\"enumeration\"",
    "\"specification\"",
    "\"abstract\"",
    "\"extends\"",
    "\"component\"",
    "\"opposite\"",
    "\"ordered\"",
    "\"unique\"",
    "\"include\"",
    "\"OCL_INTEGER\"",
    "\"OCL_BOOLEAN\"",
    "\"OCL_REAL\"",
    "\"OCL_STRING\"",
    "\"IDENTICAL\"",
    "\"Set\"",
    "\"Bag\"",
    "\"Sequence\"",
    "\"OrderedSet\"",
    "\"invariant\"",
    "\"/[\"",
    "<NAME>",
    "\"]/\"",
    "<token of kind 27>",
    "<SCRIPT>",
    "\"{\"",
    "\"}\"",
    "<WS>",
    "\"/*\"",
    "\"--\"",
    "\"*/\"",
    "<token of kind 35>",
    "<token of kind 36>",
    "<token of kind 37>",
    "\"{\"",
    "\"}\"",
    "\",\"",
    "\":\"",
    "\"(\"",
    "\"=\"",
    "\")\"",
    "\"[\"",
    "\"*\"",
    "\"]\"",
    "\"::\"",
    };
}
