package unnamed;

public class PrinterParserAdapter implements Parser {

  public final StringParser printer;

  public PrinterParserAdapter(StringParser printer) {
    this.printer = printer;
  }

  public static Parser adapt(StringParser printer) {
    if (printer instanceof CompositePrinterParser) {
      return (Parser) printer;
    }
    if (printer == null) {
      return null;
    }
    return new PrinterParserAdapter(printer);
  }

  @Override
  public int estimateParsedLength() {
    return printer.estimateParsedLength();
  }

  @Override
  public int parseInto(FieldSequence fieldSequence, CharSequence text, int pos) {
    return printer.parseInto(fieldSequence, text.toString(), pos);
  }
}
