package puppet;

import it.cnr.isti.setest0.mappedQC.MappedQCDocument;
import it.cnr.isti.setest0.puppetQC.ANDDocument;
import it.cnr.isti.setest0.puppetQC.ANDDocument.AND;
import it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument;
import it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression;
import it.cnr.isti.setest0.puppetQC.NOTDocument;
import it.cnr.isti.setest0.puppetQC.NOTDocument.NOT;
import it.cnr.isti.setest0.puppetQC.NumericBinaryExpressionDocument.NumericBinaryExpression;
import it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument;
import it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument.NumericBooleanExpression;
import it.cnr.isti.setest0.puppetQC.NumericTypeDocument.NumericType;
import it.cnr.isti.setest0.puppetQC.ORDocument;
import it.cnr.isti.setest0.puppetQC.ORDocument.OR;
import it.cnr.isti.setest0.puppetQC.PuppetQCDocument;
import it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument;
import it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument.StringBinaryExpression;
import it.cnr.isti.setest0.puppetQC.StringTypeDocument.StringType;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.antlr.stringtemplate.StringTemplate;
import org.apache.xmlbeans.XmlObject;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.GuaranteeTermType;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.TermTreeType;


/**
 * Turns a puppet qualifying condition into an expression string; string comparisons are rendered
 * through the templates in the mapped QC file.
 */
public class WSAManipulator {

	/**
	 * Path of the mapped QC document, read again on every string comparison; empty with the
	 * no-argument constructor.
	 */
	public String mapQCFile = "";
	
	public WSAManipulator(String QCFile){ 
		this.mapQCFile = QCFile;
	}
	public WSAManipulator(){}
	
	
	
	/**
	 * Only the guarantee terms directly under the root All; nested compositors are not visited.
	 */
	public Iterator GetGuaranteeTermList(TermTreeType termTree){
			return termTree.getAll().getGuaranteeTermList().iterator();
	
		}
	
	/**
	 * Tries value, then nested expression, then variable: an absent element reads as null, so the
	 * failing toString or nested call falls through to the next case. Returns "" if all fail. The
	 * cast above is outside any try, so a non-NumericType operand throws to the caller.
	 */
	public String getOperatore(Object operand){
		//separa l'oggetto NumericType in due possibili
		//oggetti: NumericType semplice o un
		// NumericBinaryExpression(che potrà
		//contenere ulteriori NumericType, ...)
		// richiamando ricorsivamente questa 
		//funzione.

		NumericType TypeVar = (NumericType) operand;
		String Operatore = "";
		try{
			//operand possibile tipo NumericType semplice
			//ricevo un valore
			Operatore = TypeVar.getValue().toString();
		}catch(Exception e){
			try{	
				//operand è del tipo NumericBinaryExpression
				//che a sua volta conterrà egli stesso
				//altri NumericType
				NumericBinaryExpression newExpr = ((NumericType) operand).getNumericBinaryExpression();
				Operatore += getNumericBinaryTag(newExpr);
			}catch(Exception f){
					//nuovamente possibile che
					//operand otrne con una variabile
					try{
						//operand è del tipo NumericType e 
						//contiene una Variable
						Operatore = TypeVar.getVariable();
					}catch(Exception g){
						//no, errore
					}
			}
		}
		return Operatore;

		 
	}
	
	
/**
 * Uses only the first two operands; extra ones are ignored and fewer than two throw
 * NoSuchElementException. For operands 3 and x with operator text OP, this gives "(3 OP x)".
 */
public String getNumericBinaryTag(NumericBinaryExpression expr){
		
		String stringa = "";
		//potrà contenere un valore o un'espressione
		String OperandoDestro = "";
		//potrà contenere un valore o un'espressione
		String OperandoSinistro = "";
		NumericBinaryExpression espressione = expr;
		//dall'espressione numerica binaria dovremo
		//separare l'insieme degli operandi dall'operatore
		//Prendi tutti gli operandi
		List ListVariabile= espressione.getNumericTypeList();
		Iterator iter = ListVariabile.iterator();
		//si tenta di prendere il valore dell'operatore, 
		//senza indagare, poiché dovrebbe contenere un 
		//valore
		Object operand = null;
		String op = espressione.getOp().toString();
		operand = iter.next();
		//ricava l'operando (che può contenere un 			
		//possibile altro NumericBinaryExpression)
		OperandoSinistro = this.getOperatore(operand);
		operand = iter.next();
		OperandoDestro = this.getOperatore(operand);

				
		//Costruisci la stringa restituita
		stringa =  "(" + OperandoSinistro + " " + 
				op + " " + OperandoDestro + ")";
		
		return stringa;
	}
	/**
	 * Uses '#' as the separator, e.g. "(a#OP#b)", unlike the spaces of the numeric form.
	 */
	public String getStringBinaryTag(StringBinaryExpression expr){
		String stringa = "";
		StringBinaryExpression espressione = expr;
		//dall'espressione binaria di stringhe dovremo 
		//separare l'insieme degli operandi dall'operatore 
	
		List ListVariable= espressione.getStringTypeList();
		Iterator iter = ListVariable.iterator();
		StringType T1 = (StringType)iter.next(), T2 = (StringType)iter.next();
		String  Var1 = T1.getVariable() != null ? T1.getVariable() : T1.getValue();
		String  Var2 = T2.getVariable() != null ? T2.getVariable() : T2.getValue();
		String op = espressione.getOp().toString();
		//si tenta di prendere il valore dell'operatore, 
		//senza indagare, poiché dovrebbe contenere un 						
		//valore
		stringa =  "(" + Var1 + "#" + op + "#" + Var2 + ")";
	
				
		return stringa;
	}
		
	public String ParseBooleanExpression(BooleanExpression BooleanDoc){
		String Variabile = "";
		String Valore = "";
		String Op = "";
		String StrdiRitorno = "";
		//Ottieni il valore della variabile
		Variabile = BooleanDoc.getVariable();
		Valore = BooleanDoc.getValue().toString();
		//ottieni l'operatore
		Op = BooleanDoc.getOperator().toString();

		// For variable x, operator OP and value 5, this gives "(x OP 5)". A missing value throws
		// to the caller.
		StrdiRitorno = "("+Variabile+" "+Op+" "+Valore+")";
		
		return StrdiRitorno;
	}
	
	
	/**
	 * Whichever of the three readings succeeds last wins, so the order variable, value, nested
	 * must stay. The first operand goes in OperandoDestro and the second in OperandoSinistro;
	 * MapStringExpression swaps its parameter names, so Var1 ends up as the first operand and Var2
	 * as the second.
	 */
	public String ParseStringExpression(StringBinaryExpression StrBinDoc){
		
		//intanto verifica quanti elementi hai all'interno
		//della stringa binaria. 
		//In generale: prendi due elementi e 
		//mappala(ricorsivamente)
		//op 1: value
		//op 2: variable
		//op 3: Expression
		
		String OperandoSinistro = "";
		String OperandoDestro = "";
		String Operatore ="";
		//Compila lista operandi
		Iterator iter = StrBinDoc.getStringTypeList().iterator();
		//operando uno
		Object operand = iter.next();
		//Vediamo se esso è
		//SBE semplice (contiene una variabile)
		//o a sua volta composto
		try{
			StringType TypeVar = (StringType) operand;			
			OperandoDestro = TypeVar.getVariable();
		}catch(Exception e){
		}
		
		//SBE semplice (contiene un valore)
		try{
			OperandoDestro = ((StringType)operand).getValue().toString();
		}catch(Exception e){
		}

		//SBE composto
		try{
			OperandoDestro = getStringBinaryTag(((StringType)operand).getStringBinaryExpression());
		}catch(Exception e){
		}
		
		//Adesso dovrei avere in OperandoDestro la versione
		//in stringa dell'operando destro dell'SBE
		//Guarda ora l'operatore
		try{
			Operatore = StrBinDoc.getOp().toString();
		}catch(Exception e){
			
		}
		operand = iter.next();
		//Vediamo se esso è
		//SBE semplice
		//o a sua volta composto
		
		//SBE semplice (contiene una variabile)
		try{
			StringType TypeVar = (StringType) operand;
			OperandoSinistro = TypeVar.getVariable();
		}catch(Exception e){
		}
		
		//SBE semplice (contiene un valore)
		try{
			OperandoSinistro = ((StringType)operand).getValue().toString();
		}catch(Exception e){
		}

		//SBE composto
		try{
			OperandoSinistro = getStringBinaryTag(((StringType)operand).getStringBinaryExpression());
		}catch(Exception e){
		}

		//esegui Mapstringexpression
		return MapStringExpression(OperandoSinistro, OperandoDestro, Operatore);
	}

	/**
	 * No spaces around the operator: x, OP, 5 give "(xOP5)". Fewer than two operands throws
	 * NoSuchElementException.
	 */
	public String ParseNumericExpression(NumericBooleanExpression NumBoolDoc){
		
		
		String OperandoSinistro = "";
		String OperandoDestro = "";
		String Operatore = "";
		String StrDiRitorno = "";
		//Compila lista operandi
		Iterator iter = NumBoolDoc.getNumericTypeList().iterator();
		//operando destro
		Object operand = iter.next();

		//operando destro semplice (contiene una variabile)
		try{
				NumericType TypeVar = (NumericType) operand;
				OperandoDestro = TypeVar.getVariable();
		}catch(Exception e){
		}
		//operando destro semplice (contiene un valore)
		try{
				OperandoDestro = ((NumericType)operand).getValue().toString();
		}catch(Exception e){
		}
		//operando destro composto
		try{
				OperandoDestro = getNumericBinaryTag(((NumericType)operand).getNumericBinaryExpression());
		}catch(Exception e){
		}
		//Guarda ora l'operatore
		try{
			Operatore = NumBoolDoc.getOpConfr().toString();
		}catch(Exception e){
			
		}

		//operando sinistro
		operand = iter.next();
		
		//operando sinistro semplice (contiene una variabile)
		try{
				NumericType TypeVar = (NumericType) operand;
				OperandoSinistro = TypeVar.getVariable();
		}catch(Exception e){
		}
		//operando sinistro semplice (contiene un valore)
		try{
				OperandoSinistro = ((NumericType)operand).getValue().toString();
		}catch(Exception e){
		}

		//operando sinistro composto
		try{
				OperandoSinistro = getNumericBinaryTag(((NumericType)operand).getNumericBinaryExpression());
		}catch(Exception e){
		}
		
		//creo la stringa
		StrDiRitorno = "("+OperandoDestro+Operatore+OperandoSinistro+")";
		return StrDiRitorno;

	}
	
	/**
	 * Joins string, numeric and boolean terms, in that order, with "&&". A nested OR and then a
	 * NOT are appended after the trailing separator is removed, with "&&" only between parts.
	 * An empty AND gives "()".
	 */
	public String ParseANDCondition(AND ANDDoc){
		String ritorno = "";
		//un AND può contenere un numero
		//arbitrario di
		//StringBinaryExpression + NumericBooleanExp +
		//BooleanExpressione + NOT + OR
		
		//Parsing StringBinaryExpression
		try{
			Iterator ItString = ANDDoc.getStringBinaryExpressionList().iterator();
			while(ItString.hasNext()){
				//prendo la congiunzione
				StringBinaryExpression SBE = (StringBinaryExpression)ItString.next();
				//eseguo il parsing
				ritorno += this.ParseStringExpression(SBE) +"&&";
			}
			
		}catch(Exception e){
			
		}
		
		
		//Parsing NumericBooleanExpression
		try{
			Iterator ItNumeric = ANDDoc.getNumericBooleanExpressionList().iterator();
			while(ItNumeric.hasNext()){
				//prendo la congiunzione
				NumericBooleanExpression NBE = 
					(NumericBooleanExpression) ItNumeric.next();
				//eseguo il parsing
				ritorno += this.ParseNumericExpression(NBE)+"&&";
			}
		}catch(Exception e){
			
		}
		//Parsing BooleanExpressioni
		try{
			Iterator ItBoolean = ANDDoc.getBooleanExpressionList().iterator();
			while(ItBoolean.hasNext()){
				//prendo la congiunzione
				BooleanExpression BE = 
					(BooleanExpression) ItBoolean.next();
				//eseguo il parsing
				ritorno += this.ParseBooleanExpression(BE)+"&&";
			}
		}catch(Exception e){
			
		}
		//fin qui potresti aver ottenuto:
		//expr && expr && expr &&
		// --> devi eliminare l'ultima parte
		if(ritorno.endsWith("&&")){
			// Drops the final "&&" left by the loops above.
			int max = ritorno.length();
			ritorno = ritorno.substring(0,max - 2);
		}
		
		
		
		
		//questo AND contiene un OR?
		try{
			OR ORDoc = ANDDoc.getOR();
			if(ORDoc!= null){
				ritorno += (ritorno.length() == 0 ? "" : "&&") + this.ParseORCondition(ORDoc);
			}
		}catch(Exception e){
			
		}
		
		//questo AND contiene un NOT?
		try{
			NOT NOTDoc = ANDDoc.getNOT();
			if(NOTDoc!= null){
				ritorno += (ritorno.length() == 0 ? "" : "&&") + this.ParseNOTCondition(NOTDoc);
			}
		}catch(Exception e){
			
		}

		
		return "("+ritorno+")";
		
		
	}

	
	/**
	 * Simple terms, then a nested AND and a NOT, are joined with "||", put only between parts.
	 */
	public String ParseORCondition(OR ORDoc){
		String ritorno = "";
		//un OR può contenere un numero arbitrario di
		//StringBinaryExpression + NumericBooleanExp + BooleanExpressioni
		//+ NOT + AND

		//Parsing StringBinaryExpression
		try{
			Iterator ItString = ORDoc.getStringBinaryExpressionList().iterator();
			while(ItString.hasNext()){
				//prendo la disgiunzione
				StringBinaryExpression SBE = (StringBinaryExpression)ItString.next();
				//eseguo il parsing
				ritorno += this.ParseStringExpression(SBE)+"||";
			}
		}catch(Exception e){
		}
		
		//Parsing NumericBooleanExpression
		try{
			Iterator ItNumeric = ORDoc.getNumericBooleanExpressionList().iterator();
			while(ItNumeric.hasNext()){
				//prendo la disgiunzione
				NumericBooleanExpression NBE = 
					(NumericBooleanExpression) ItNumeric.next();
				//eseguo il parsing
				ritorno += this.ParseNumericExpression(NBE)+"||";
			}
		}catch(Exception e){
		}
		
		//Parsing BooleanExpressioni
		try{
			Iterator ItBoolean = ORDoc.getBooleanExpressionList().iterator();
			while(ItBoolean.hasNext()){
				//prendo la disgiunzione
				BooleanExpression BE = 
					(BooleanExpression) ItBoolean.next();
				//eseguo il parsing
				ritorno += this.ParseBooleanExpression(BE)+"||";
			}
		}catch(Exception e){
		}
		//fin qui potresti aver ottenuto:
		//expr || expr || expr ||
		// --> devi eliminare l'ultima parte
		if(ritorno.endsWith("||")){
			int max = ritorno.length();
			ritorno = ritorno.substring(0,max - 2);
		}
		
		
		//questo OR contiene un AND?
		try{
			AND ANDDoc = ORDoc.getAND();
			if(ANDDoc!= null){
				ritorno += (ritorno.length() == 0 ? "" : "||") + this.ParseANDCondition(ANDDoc);
			}
		}catch(Exception e){
			
		}
		
		//questo OR contiene un NOT?
		try{
			NOT NOTDoc = ORDoc.getNOT();
			if(NOTDoc!= null){
				ritorno += (ritorno.length() == 0 ? "" : "||") + this.ParseNOTCondition(NOTDoc);
			}
		}catch(Exception e){
			
		}


		return "("+ritorno+")";
		
	}

	
	
	/**
	 * Every child that is present is added with its own "!" prefix; an absent child is null, its
	 * parse throws, and nothing is added for it.
	 */
	public String ParseNOTCondition(NOT NOTDoc){
		String ritorno = "";

		//Intanto ha uno e solo uno dei seguenti oggetti;
		//il seguente ordine può dare problemi

		//Parsing StringBinaryExpression
		try{
			StringBinaryExpression SBE = NOTDoc.getStringBinaryExpression();
				//eseguo il parsing
				ritorno += "!"+this.ParseStringExpression(SBE);
			
		}catch(Exception e){
			
		}
		
		//Parsing NumericBooleanExpression
		try{
			NumericBooleanExpression NBE = 
				NOTDoc.getNumericBooleanExpression();
				//eseguo il parsing
				ritorno += "!"+this.ParseNumericExpression(NBE);
			
		}catch(Exception e){
			
		}
		
		//Parsing BooleanExpressioni
		try{
			BooleanExpression BE = 
				NOTDoc.getBooleanExpression();
				//eseguo il parsing
				ritorno += "!"+this.ParseBooleanExpression(BE);
			
		}catch(Exception e){
			
		}
		
		//questo NOT contiene un AND?
		try{
			AND ANDDoc = NOTDoc.getAND();
			if(ANDDoc!= null){
				ritorno += "!" + this.ParseANDCondition(ANDDoc);
			}
		}catch(Exception e){
			
		}
		
		//questo NOT contiene un OR?
		try{
			OR ORDoc = NOTDoc.getOR();
			if(ORDoc!= null){
				ritorno += "!" + this.ParseORCondition(ORDoc);
			}
		}catch(Exception e){
			
		}

		
		return "("+ritorno+")";

		
	}

	/**
	 * Parses the same condition text as each of six document types. Every parse that succeeds
	 * overwrites ritorno, so the last match in the order numeric, string, boolean, AND, OR, NOT
	 * wins, and "" means none matched.
	 */
	public String MapQualifyingcondition(PuppetQCDocument puppet){
		String ritorno = "";
		System.out.println("MapqualifyingCondition");
		PuppetQCDocument puppet_doc = puppet;
		NumericBooleanExpressionDocument.NumericBooleanExpression NumBoolDoc= null;
		StringBinaryExpressionDocument.StringBinaryExpression StrBinDoc = null;
		BooleanExpressionDocument.BooleanExpression BooleanDoc = null;
		ANDDocument ANDDoc = null;
		ORDocument ORDoc = null;
		NOTDocument NOTDoc = null;
		
		try{
			try{
				NumBoolDoc = NumericBooleanExpressionDocument.Factory.parse(puppet_doc.getPuppetQC().toString()).getNumericBooleanExpression();}
			catch(Exception e){
			}
			
			// When the parse above failed, NumBoolDoc is still null and this call throws; the
			// outer catch skips it.
			ritorno = this.ParseNumericExpression(NumBoolDoc);
		}catch(Exception e){
		}
		
		try{
			try{
				StrBinDoc = StringBinaryExpressionDocument.Factory.parse(puppet_doc.getPuppetQC().toString()).getStringBinaryExpression();
			}catch(Exception e){
			}
			ritorno = this.ParseStringExpression(StrBinDoc);
			}catch(Exception e){
			
			}
			
		try{
			try{
				BooleanDoc = BooleanExpressionDocument.Factory.parse(puppet_doc.getPuppetQC().toString()).getBooleanExpression();
			}catch(Exception e){
			}
			ritorno = this.ParseBooleanExpression(BooleanDoc);
		}catch(Exception e){
			
		}
		try{
			try{
				ANDDoc = ANDDocument.Factory.parse(puppet_doc.getPuppetQC().toString());
				ritorno = this.ParseANDCondition(ANDDoc.getAND());
			}catch(Exception e){
			}
		}catch(Exception e){
			
		}

		
		try{
			try{
				ORDoc = ORDocument.Factory.parse(puppet_doc.getPuppetQC().toString());
				ritorno = this.ParseORCondition(ORDoc.getOR());
			}catch(Exception e){
			}
		}catch(Exception e){
			
		}
		
		
		
		try{
			try{
				NOTDoc = NOTDocument.Factory.parse(puppet_doc.getPuppetQC().toString());
				ritorno = this.ParseNOTCondition(NOTDoc.getNOT());
			}catch(Exception e){
			}
		}catch(Exception e){
			
		}

		
		return ritorno;
	}
	
	
	
/**
 * Only the "different" and "equal" operators are mapped; any other operator returns "". The
 * template text refers to the operands as Var1 and Var2.
 */
public String MapStringExpression(String OperandoDestro, String OperandoSinistro, String Operatore){
		
		//mapQCFile è il nome del file dove sono contenuti i mapped valori
		//del QC
		String ritorno = "";
		MappedQCDocument mapped = null;
		try{
			File f = new File(mapQCFile);
			// The file is reparsed on each call, so edits to it take effect without rebuilding the
			// object.
			mapped = MappedQCDocument.Factory.parse(f);
			
		}catch(Exception e){
			System.out.println("MapStringExpression: "+e);
		}
		
		if(Operatore.equals("different")){
			String stringa = mapped.getMappedQC().getStringExpression().getDifferent();
			//puoi usare una stringtemplate
			StringTemplate t = new StringTemplate(stringa);
			t.setAttribute("Var1",OperandoSinistro);
			t.setAttribute("Var2", OperandoDestro);
			ritorno = t.toString();
		}

		if(Operatore.equals("equal")){
			String stringa = mapped.getMappedQC().getStringExpression().getEqual();
			//puoi usare una stringtemplate
			StringTemplate t = new StringTemplate(stringa);
			t.setAttribute("Var1",OperandoSinistro);
			t.setAttribute("Var2", OperandoDestro);
			ritorno = t.toString();
		}

		
		return ritorno;

		
	}

/**
 * Returns "" when the term has no qualifying condition or its text does not parse as a puppet QC;
 * the error is only printed.
 */
public String getQualifyingCondition(GuaranteeTermType GTT){	
	//rende una stringa contenente la Qualifying Condition
	String result = "";
	XmlObject Condition;
	PuppetQCDocument puppet = null;
	try{	
		Condition = GTT.getQualifyingCondition();
		puppet = PuppetQCDocument.Factory.parse(Condition.toString());
		result += MapQualifyingcondition(puppet);
	}catch(Exception e){
		System.out.println("WSAMan :getQualifyngCondition: "+e );
	}
	return result;
	}

}
