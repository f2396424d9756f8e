// This project's replacement of the Silver runtime, written from the calls that silver.core makes.
package common;

import java.util.ArrayList;
import java.util.List;

import common.exceptions.SilverError;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NNamedAST;
import silver.core.NNamedASTs;

/** Run-time types of values, and ASTs turned back into values. */
public final class Reflection {
	private Reflection() {}

	/** The run-time type of any Silver value. */
	public static TypeRep getType(Object value) {
		value = Util.demand(value);
		if (value instanceof Integer) {
			return new BaseTypeRep("Integer");
		} else if (value instanceof Float) {
			return new BaseTypeRep("Float");
		} else if (value instanceof Boolean) {
			return new BaseTypeRep("Boolean");
		} else if (value instanceof StringCatter) {
			return new BaseTypeRep("String");
		} else if (value instanceof byte[]) {
			return new BaseTypeRep("silver:core:ByteArray");
		} else if (value instanceof IOToken) {
			return new BaseTypeRep("silver:core:IOToken");
		} else if (value instanceof ConsCell) {
			final TypeRep elem = new VarTypeRep();
			for (ConsCell c = (ConsCell)value; !c.nil(); c = c.tail()) {
				if (!TypeRep.unify(elem, getType(c.head()))) {
					throw new SilverError("List elements of different types in " + value);
				}
			}
			return new AppTypeRep(new BaseTypeRep("[]"), elem);
		} else if (value instanceof Node) {
			return ((Node)value).getType();
		} else if (value instanceof DecoratedNode) {
			return new DecoratedTypeRep(((DecoratedNode)value).getNode().getType());
		} else if (value instanceof NodeFactory) {
			return ((NodeFactory<?>)value).getType();
		}
		throw new SilverError("No Silver type for a value of Java class " + value.getClass().getName());
	}

	/** The value that the AST stands for, at the given type. */
	public static Object reify(final ConsCell rules, final TypeRep type, final NAST ast) {
		final Node node = ast;
		final String name = node.getName();
		switch (name) {
			case "silver:core:nonterminalAST": {
				final String prodName = node.getChild(0).toString();
				final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(prodName);
				if (prodleton == null) {
					throw new SilverError("reify found no production named " + prodName + ".");
				}
				final List<NAST> children = new ArrayList<>();
				for (Node c = (NASTs)node.getChild(1); c.getNumberOfChildren() == 2; c = (Node)c.getChild(1)) {
					children.add((NAST)c.getChild(0));
				}
				final List<String> annoNames = new ArrayList<>();
				final List<NAST> annoASTs = new ArrayList<>();
				for (Node c = (NNamedASTs)node.getChild(2); c.getNumberOfChildren() == 2; c = (Node)c.getChild(1)) {
					final NNamedAST anno = (NNamedAST)c.getChild(0);
					annoNames.add(anno.getChild(0).toString());
					annoASTs.add((NAST)anno.getChild(1));
				}
				return prodleton.reify(ast, rules, type, children.toArray(new NAST[0]), annoNames.toArray(new String[0]), annoASTs.toArray(new NAST[0]));
			}
			case "silver:core:listAST": {
				final TypeRep elem = new VarTypeRep();
				expect(type, new AppTypeRep(new BaseTypeRep("[]"), elem), name);
				final List<Object> elems = new ArrayList<>();
				for (Node c = (NASTs)node.getChild(0); c.getNumberOfChildren() == 2; c = (Node)c.getChild(1)) {
					elems.add(reify(rules, elem, (NAST)c.getChild(0)));
				}
				ConsCell result = ConsCell.nil;
				for (int i = elems.size() - 1; i >= 0; i--) {
					result = new ConsCell(elems.get(i), result);
				}
				return result;
			}
			case "silver:core:stringAST":
				expect(type, new BaseTypeRep("String"), name);
				return node.getChild(0);
			case "silver:core:integerAST":
				expect(type, new BaseTypeRep("Integer"), name);
				return node.getChild(0);
			case "silver:core:floatAST":
				expect(type, new BaseTypeRep("Float"), name);
				return node.getChild(0);
			case "silver:core:booleanAST":
				expect(type, new BaseTypeRep("Boolean"), name);
				return node.getChild(0);
			case "silver:core:anyAST": {
				final Object value = node.getChild(0);
				expect(type, getType(value), name);
				return value;
			}
			default:
				throw new SilverError("reify can't construct a value from a " + name + " AST.");
		}
	}

	private static void expect(final TypeRep wanted, final TypeRep found, final String prodName) {
		if (!TypeRep.unify(wanted, found)) {
			throw new SilverError("reify is constructing " + wanted + ", but found " + found + " production " + prodName + " AST.");
		}
	}
}
