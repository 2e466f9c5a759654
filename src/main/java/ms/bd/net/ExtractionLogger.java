package ms.bd.net;

/**
 * The log a library extraction reports to, handed through ExtractorListener.extractLibrary.
 */
public interface ExtractionLogger {
}
